/*
 * Wraps the image in a grid item layout and the relative layout around it as typed fields. inflate
 * builds the item and defers to bind. bind finds the two children under the root, iv first and
 * then rl. It returns a holder with final fields, or throws a NullPointerException naming
 * whichever id it failed to find first.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ItemPicGridModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picIv;

  /**
   * Set from the id rl, just as picIv is set from iv.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public static ItemPicGridModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicGridModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent receives the view through the addView below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_pic_grid_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemPicGridModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull RelativeLayout rl) {
    this.root = rootView;
    this.picIv = iv;
    this.contentRl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPicGridModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both child checks, so a root of the wrong type fails
      // only once both children are found.
      return new ItemPicGridModeBinding((LinearLayout) rootView, iv, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
