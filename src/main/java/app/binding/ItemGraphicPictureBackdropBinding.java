/*
 * Binds the item_graphic_picture_backdrop layout, rooted in a LinearLayout, to an add-image
 * TextView and a background ImageView. inflate creates the tree, and bind finds both children by
 * ID, throwing NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemGraphicPictureBackdropBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final ImageView bgIv;

  private ItemGraphicPictureBackdropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addImageTv, @NonNull ImageView bgIv) {
    this.rootView = rootView;
    this.addImageTv = addImageTv;
    this.bgIv = bgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphicPictureBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is skipped and no
    // container is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphicPictureBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_graphic_picture_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGraphicPictureBackdropBinding bind(@NonNull View rootView) {
    int id;
    // add_image_tv is checked before bg_iv, so if both are absent the message names add_image_tv.
    missingId: {
      id = R.id.add_image_tv;
      TextView addImageTv = ViewBindings.findChildViewById(rootView, id);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // Constructed only after both lookups succeeded, so neither field is null.
      return new ItemGraphicPictureBackdropBinding((LinearLayout) rootView, addImageTv, bgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
