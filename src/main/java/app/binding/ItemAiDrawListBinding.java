/*
 * Binds the item_ai_draw_list layout, whose root is a FrameLayout holding a content TextView, a
 * RoundImageView, a title TextView and the tv_draw_same TextView. inflate passes the root to bind,
 * which checks the four IDs in order and either builds the binding or throws.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class ItemAiDrawListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView drawSame;

  @NonNull
  public static ItemAiDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_draw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAiDrawListBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull RoundImageView image, @NonNull TextView title, @NonNull TextView drawSame) {
    this.root = rootView;
    this.content = content;
    this.image = image;
    this.title = title;
    this.drawSame = drawSame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAiDrawListBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_tv, iv, title_tv, tv_draw_same, and id always holds the ID being tried.
    // A missing iv yields a message naming iv, and title_tv and tv_draw_same are skipped.
    missingId: {
      id = R.id.content_tv;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The generic lookup result is cast to RoundImageView on assignment, so a different view
      // class under iv fails here with ClassCastException.
      id = R.id.iv;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_draw_same;
      TextView drawSame = ViewBindings.findChildViewById(rootView, id);
      if (drawSame == null) {
        break missingId;
      }

      // getRoot returns this FrameLayout, so a layout root of another type fails the cast.
      return new ItemAiDrawListBinding((FrameLayout) rootView, content, image, title, drawSame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
