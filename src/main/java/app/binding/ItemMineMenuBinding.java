/*
 * Gives typed access to the two text views and two image views of the item_mine_menu layout, whose
 * root is a RelativeLayout. inflate creates the tree and hands its root to bind. bind looks up the
 * children by id in a fixed order and either builds the binding or throws NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemMineMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Filled from R.id.m_right_iv, while iconIv and titleTv come from R.id.iv and R.id.tv, so field
   * names and ids differ.
   */
  @NonNull
  public final ImageView rightIconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
    // Calling with attachToParent true and a null parent fails here; the inflate call itself never
    // attaches because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameters iv, mRightIv and tv map to iconIv, rightIconIv and titleTv; the two ImageViews
   * share a type, so their order in the call in bind must match.
   */
  private ItemMineMenuBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView desTv, @NonNull ImageView iv,
      @NonNull ImageView mRightIv, @NonNull TextView tv) {
    this.rootLayout = rootLayout;
    this.desTv = desTv;
    this.iconIv = iv;
    this.rightIconIv = mRightIv;
    this.titleTv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMineMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // If des_tv exists but m_right_iv does not, id ends as R.id.m_right_iv, the message names that
    // id, and the later tv lookup never runs.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIconIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMineMenuBinding((RelativeLayout) rootView, desTv, iconIv, rightIconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
