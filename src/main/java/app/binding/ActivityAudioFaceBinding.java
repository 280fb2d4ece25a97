/*
 * Binds the activity_audio_face layout to typed fields, so callers reach its fifteen child views
 * without doing their own lookups. Both inflate overloads build the view tree from that layout
 * resource and hand its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the instance only when every child is found. A missing child stops the lookups at
 * once and raises an exception that names its id. Once built, the instance keeps fixed references
 * and never looks views up again.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityAudioFaceBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final GradientView colorTv;

  @NonNull
  public final GradientView leftColorTv;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final GradientView leftUseTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final GradientView previewTv;

  @NonNull
  public final GradientView removeTv;

  @NonNull
  public final GradientView rightColorTv;

  @NonNull
  public final EditText rightEt;

  @NonNull
  public final GradientView rightUseTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final GradientView sequTv;

  @NonNull
  public final LinearLayout setLl;

  /**
   * Private, so bind is the only way to create an instance; this is why every field is known to be
   * non-null by the time a caller sees it.
   */
  private ActivityAudioFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView mChangeTv,
      @NonNull LinearLayout mChoiceLl, @NonNull GradientView mColorTv,
      @NonNull GradientView mLeftColorTv, @NonNull EditText mLeftEt,
      @NonNull GradientView mLeftUseTv, @NonNull ImageView mPicIv,
      @NonNull GradientView mPreviewTv, @NonNull GradientView mRemoveTv,
      @NonNull GradientView mRightColorTv, @NonNull EditText mRightEt,
      @NonNull GradientView mRightUseTv, @NonNull TextView mSaveTv, @NonNull GradientView mSequTv,
      @NonNull LinearLayout mSetLl) {
    this.rootView = rootView;
    this.changeTv = mChangeTv;
    this.choiceLl = mChoiceLl;
    this.colorTv = mColorTv;
    this.leftColorTv = mLeftColorTv;
    this.leftEt = mLeftEt;
    this.leftUseTv = mLeftUseTv;
    this.picIv = mPicIv;
    this.previewTv = mPreviewTv;
    this.removeTv = mRemoveTv;
    this.rightColorTv = mRightColorTv;
    this.rightEt = mRightEt;
    this.rightUseTv = mRightUseTv;
    this.saveTv = mSaveTv;
    this.sequTv = mSequTv;
    this.setLl = mSetLl;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * resolve against.
   */
  @NonNull
  public static ActivityAudioFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params that suit the
    // parent without adding the view yet. Any adding happens below, so bind runs on the same
    // detached root either way.
    View root = inflater.inflate(R.layout.activity_audio_face, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on null, so the return inside it is reached only when
    // all fifteen views were found.
    missingId: {
      // Every id is stored before its lookup, so the first missing one is the one reported. For
      // example, if m_left_et and m_save_tv are both absent, the message names m_left_et, because
      // it is checked fifth and m_save_tv thirteenth.
      id = R.id.m_change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = ViewBindings.findChildViewById(rootView, id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_color_tv;
      GradientView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.m_left_color_tv;
      GradientView leftColorTv = ViewBindings.findChildViewById(rootView, id);
      if (leftColorTv == null) {
        break missingId;
      }

      id = R.id.m_left_et;
      EditText leftEt = ViewBindings.findChildViewById(rootView, id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.m_left_use_tv;
      GradientView leftUseTv = ViewBindings.findChildViewById(rootView, id);
      if (leftUseTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.m_preview_tv;
      GradientView previewTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTv == null) {
        break missingId;
      }

      id = R.id.m_remove_tv;
      GradientView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.m_right_color_tv;
      GradientView rightColorTv = ViewBindings.findChildViewById(rootView, id);
      if (rightColorTv == null) {
        break missingId;
      }

      id = R.id.m_right_et;
      EditText rightEt = ViewBindings.findChildViewById(rootView, id);
      if (rightEt == null) {
        break missingId;
      }

      id = R.id.m_right_use_tv;
      GradientView rightUseTv = ViewBindings.findChildViewById(rootView, id);
      if (rightUseTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_sequ_tv;
      GradientView sequTv = ViewBindings.findChildViewById(rootView, id);
      if (sequTv == null) {
        break missingId;
      }

      id = R.id.m_set_ll;
      LinearLayout setLl = ViewBindings.findChildViewById(rootView, id);
      if (setLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // child ids were found.
      return new ActivityAudioFaceBinding((LinearLayout) rootView, changeTv, choiceLl, colorTv,
          leftColorTv, leftEt, leftUseTv, picIv, previewTv, removeTv, rightColorTv, rightEt,
          rightUseTv, saveTv, sequTv, setLl);
    }
    // Converts the numeric id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
