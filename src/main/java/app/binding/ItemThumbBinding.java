/*
 * Binds the item_thumb layout, whose root is itself an ImageView, so the binding's root and thumb
 * fields refer to the same view. bind checks only for null and casts; it does no ID lookup.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bl.painting.R;

public final class ItemThumbBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public static ItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the ImageView itself, which is what bind casts.
    View root = inflater.inflate(R.layout.item_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemThumbBinding(@NonNull ImageView rootView, @NonNull ImageView thumb) {
    this.root = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemThumbBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, the only checks here are this null test and the cast
    // below, which throws ClassCastException for a root that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the thumbnail image.
    ImageView thumb = (ImageView) rootView;

    return new ItemThumbBinding((ImageView) rootView, thumb);
  }
}
