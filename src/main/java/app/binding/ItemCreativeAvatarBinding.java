/*
 * Inflates the item_creative_avatar layout and keeps typed references to five required children
 * inside its LinearLayout root. These are an image, an add-image group made of a layout, an icon
 * and a text, and a selection background image. inflate builds the tree and passes it to bind.
 * bind looks up the five ids in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws with the first missing id's resource name, so a layout change that drops or
 * renames one of these ids fails here rather than later.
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

import com.bl.painting.R;

public final class ItemCreativeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView addImageIv;

  /**
   * Found under add_image_ll, this layout is separate from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout addImageLl;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final ImageView bgSelectIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public static ItemCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_creative_avatar, parent, false);
    // parent is nullable in the signature, but it must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreativeAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block to the throw below, leaving id set
    // to the view that was missing.
    missingId: {
      id = R.id.add_image_iv;
      ImageView addImageIv = ViewBindings.findChildViewById(rootView, id);
      if (addImageIv == null) {
        break missingId;
      }

      id = R.id.add_image_ll;
      LinearLayout addImageLl = ViewBindings.findChildViewById(rootView, id);
      if (addImageLl == null) {
        break missingId;
      }

      id = R.id.add_image_tv;
      TextView addImageTv = ViewBindings.findChildViewById(rootView, id);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      ImageView bgSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectIv == null) {
        break missingId;
      }

      // The iv id fills the field named imageView and is the last of the five lookups, so it is
      // reported only when the other four exist.
      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemCreativeAvatarBinding((LinearLayout) rootView, addImageIv, addImageLl,
          addImageTv, bgSelectIv, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private ItemCreativeAvatarBinding(@NonNull LinearLayout root,
      @NonNull ImageView addImageIv, @NonNull LinearLayout addImageLl,
      @NonNull TextView addImageTv, @NonNull ImageView bgSelectIv,
      @NonNull ImageView imageView) {
    this.root = root;
    this.addImageIv = addImageIv;
    this.addImageLl = addImageLl;
    this.addImageTv = addImageTv;
    this.bgSelectIv = bgSelectIv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
