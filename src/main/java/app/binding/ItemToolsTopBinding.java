/*
 * Binds a tools list item layout: a ConstraintLayout root holding a hot image, an item container,
 * a right image and a title text. inflate builds the tree and calls bind, which is also usable on
 * an already inflated item view. bind resolves the four children in order and throws with the id's
 * resource name at the first one not found.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class ItemToolsTopBinding implements ViewBinding {
  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, so every argument has already been checked as non-null.
   */
  private ItemToolsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotIv, @NonNull LinearLayout itemLl,
      @NonNull ImageView rightIv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.hotIv = hotIv;
    this.itemLl = itemLl;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public static ItemToolsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's LayoutParams without being attached; addView is done explicitly, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tools_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves the failed id available. For example, a
    // missing right_iv makes the message name right_iv.
    missingId: {
      id = R.id.hot_iv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type makes this cast throw.
      return new ItemToolsTopBinding((ConstraintLayout) rootView, hotIv, itemLl, rightIv, titleTv);
    }
    // Names the missing view in the message by resolving its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
