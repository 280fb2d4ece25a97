/*
 * Binds a permission row, a LinearLayout root with two required TextViews, to typed fields.
 * inflate creates the row and passes it to bind, which resolves both children. If either child is
 * absent, bind throws with that child's resource name.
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
import android.widget.TextView;

import com.bl.painting.R;

public final class AdapterPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false yields layout params suited to that container,
    // while adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.adapter_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameter names follow the m_-prefixed ids, but the public fields drop the prefix. So
   * permissionTv holds the view with id m_permission_tv, and tipTv the one with m_tip_tv.
   */
  private AdapterPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mPermissionTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.permissionTv = mPermissionTv;
    this.tipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.m_permission_tv;
      TextView mPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterPermissionBinding((LinearLayout) rootView, mPermissionTv, mTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
