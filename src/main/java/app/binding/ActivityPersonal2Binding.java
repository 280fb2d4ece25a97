/*
 * Binds the activity_personal2 layout: inflate builds the view tree, then bind finds a name
 * TextView and a ListView by id and wraps them with the LinearLayout root in a holder whose fields
 * are final.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityPersonal2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ListView mPersonalLv;

  private ActivityPersonal2Binding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ListView mPersonalLv) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPersonalLv = mPersonalLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_personal2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonal2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView mPersonalLv = ViewBindings.findChildViewById(rootView, id);
      if (mPersonalLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout; both children were
      // already checked for null.
      return new ActivityPersonal2Binding((LinearLayout) rootView, mNameTv, mPersonalLv);
    }
    // Reached only through a break, so id is m_name_tv or m_personal_lv, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
