/*
 * Binds the item_storyboard_list row layout: a LinearLayout root with a delete icon, an image, a
 * second icon, a local-image frame, an editable content field and an index label. The inflate
 * overloads delegate to bind, which finds six children in order and throws on the first absent
 * one. The root LinearLayout is exposed twice, through getRoot and the item field, because bind
 * reuses rootView for it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemStoryboardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView image;

  /**
   * Same object as root, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout localImageContainer;

  /**
   * Typed as EditText despite its tv_content ID; the cast in bind needs the layout element to be
   * an EditText or a subclass.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView index;

  private ItemStoryboardListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delIv, @NonNull ImageView imageIv,
      @NonNull LinearLayout itemLl, @NonNull ImageView iv,
      @NonNull FrameLayout localImageFl, @NonNull EditText tvContent,
      @NonNull TextView tvIndex) {
    this.root = rootView;
    this.deleteImage = delIv;
    this.image = imageIv;
    this.item = itemLl;
    this.icon = iv;
    this.localImageContainer = localImageFl;
    this.content = tvContent;
    this.index = tvIndex;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStoryboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storyboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryboardListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run del_iv, image_iv, iv, local_image_fl, tv_content, tv_index; the root cast for
    // itemLl sits between them but cannot take the missing-view path, so id at a break always
    // names one of these six.
    missingId: {
      id = R.id.del_iv;
      ImageView delIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The root view itself serves as the item container
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.local_image_fl;
      FrameLayout localImageFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localImageFl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // rootView is passed as both root and itemLl, so both fields point to one LinearLayout.
      return new ItemStoryboardListBinding((LinearLayout) rootView, delIv, imageIv, itemLl, iv,
          localImageFl, tvContent, tvIndex);
    }
    // Reached only by a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
