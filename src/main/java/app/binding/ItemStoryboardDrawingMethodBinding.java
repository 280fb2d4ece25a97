/*
 * Binds the item_storyboard_drawing_method layout by finding five child views by id under a
 * LinearLayout root and storing them in final fields. Both inflate overloads end in bind, so every
 * binding, however it was created, has passed the same null checks. The first absent id stops bind
 * with an exception that names it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemStoryboardDrawingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 内容
   */
  @NonNull
  public final TextView contentTv;

  /**
   * itemLl and styleLl are separate lookups of item_ll and style_ll; neither is the root view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout styleLl;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemStoryboardDrawingMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; attachToRoot
   * stays false so bind receives the new root.
   */
  @NonNull
  public static ItemStoryboardDrawingMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storyboard_drawing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemStoryboardDrawingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull LinearLayout itemLl,
      @NonNull ImageView iv, @NonNull LinearLayout styleLl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemLl = itemLl;
    this.iv = iv;
    this.styleLl = styleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryboardDrawingMethodBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view
    int id;
    // Lookup order is content_tv, item_ll, iv, style_ll, title_tv, matching the constructor's
    // argument order. If both style_ll and title_tv are missing, only style_ll is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.style_ll;
      LinearLayout styleLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root cast requires the layout's root to
      // be a LinearLayout.
      return new ItemStoryboardDrawingMethodBinding((LinearLayout) rootView, contentTv, itemLl, iv,
          styleLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
