/*
 * Binds the activity_storyboard_frame layout to typed fields: two text inputs, a rounded frame
 * image, two lists, a gradient save control and a role-setting label. inflate creates the view
 * tree and passes its root to bind. bind checks each of the seven required children in order and
 * throws, naming the first one it cannot find. Otherwise it passes all seven to the private
 * constructor, and getRoot later returns the same root it was given.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;

public final class ActivityStoryboardFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final RoundImageView frameRiv;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView roleRv;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public final TextView tvRoleSetting;

  @NonNull
  public static ActivityStoryboardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryboardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root even when parent is given,
    // while parent still provides layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_storyboard_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityStoryboardFrameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etPrompt,
      @NonNull RoundImageView frameRiv, @NonNull RecyclerView leftRv,
      @NonNull RecyclerView roleRv, @NonNull GradientView saveTv,
      @NonNull TextView tvRoleSetting) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPrompt = etPrompt;
    this.frameRiv = frameRiv;
    this.leftRv = leftRv;
    this.roleRv = roleRv;
    this.saveTv = saveTv;
    this.tvRoleSetting = tvRoleSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryboardFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Views found before a missing one are discarded. If left_rv is absent, etContent, etPrompt
    // and frameRiv were already found, but the error names left_rv and no binding is created.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.frame_riv;
      RoundImageView frameRiv = ViewBindings.findChildViewById(rootView, id);
      if (frameRiv == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.role_rv;
      RecyclerView roleRv = ViewBindings.findChildViewById(rootView, id);
      if (roleRv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      // findChildViewById casts to the declared type at this assignment, so a view at save_tv that
      // is not a GradientView throws ClassCastException instead of reaching the null check.
      GradientView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tv_role_setting;
      TextView tvRoleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStoryboardFrameBinding((LinearLayout) rootView, etContent, etPrompt,
          frameRiv, leftRv, roleRv, saveTv, tvRoleSetting);
    }
    // This point is reached only through a break, so id always holds the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
