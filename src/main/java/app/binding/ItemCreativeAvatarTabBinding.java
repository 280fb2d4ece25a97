/*
 * Wraps the item_creative_avatar_tab layout, a LinearLayout root holding one TextView exposed as
 * contentText. inflate builds the tree and calls bind, which looks up content_tv and either
 * returns the binding or throws naming that ID.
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

public final class ItemCreativeAvatarTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  /**
   * Only rootView and the single text view are stored; getRoot returns the same LinearLayout on
   * every call.
   */
  private ItemCreativeAvatarTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv) {
    this.root = rootView;
    this.contentText = contentTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCreativeAvatarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreativeAvatarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params matching the parent;
    // when attachToParent is true the root is added afterwards, so bind still receives the item
    // root.
    View root = inflater.inflate(R.layout.item_creative_avatar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreativeAvatarTabBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit to the exception, and the reported ID is
    // always content_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemCreativeAvatarTabBinding((LinearLayout) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
