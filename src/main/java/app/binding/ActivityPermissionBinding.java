/*
 * Inflates the activity_permission layout and binds its root LinearLayout and the single ListView
 * inside it. inflate builds the tree and hands it to bind. bind casts the root, looks up the list
 * by the m_permission_lv id, and throws if the list is absent.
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

import com.bl.painting.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView permissionList;

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the layout root itself is returned and can be
    // cast in bind.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The root is cast once and passed as both root and container, so those two fields refer to
    // the same view.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.m_permission_lv;
      ListView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      return new ActivityPermissionBinding(container, container, permissionList);
    }
    // This line is reached only through the break, so id here is always m_permission_lv.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private ActivityPermissionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ListView permissionList) {
    this.root = root;
    this.container = container;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
