/*
 * Wraps the inflated item_chat_letf_anim layout, whose root is a LinearLayout, and exposes its two
 * image views as final public fields. The inflate overloads inflate the layout and delegate to
 * bind, which looks up anim_iv and then head_iv. bind throws a NullPointerException naming
 * whichever is missing first.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding for the layout R.layout.item_chat_letf_anim.
 */
public final class ItemChatLetfAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field for the anim_iv view.
   */
  @NonNull
  public final ImageView animImage;

  /**
   * The field for the head_iv view.
   */
  @NonNull
  public final ImageView headImage;

  /**
   * Only bind calls this, after both lookups succeeded. anim_iv is stored as animImage and head_iv
   * as headImage.
   */
  private ItemChatLetfAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView animIv,
      @NonNull ImageView headIv) {
    this.root = rootView;
    this.animImage = animIv;
    this.headImage = headIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatLetfAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLetfAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching to parent happens through
    // addView only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLetfAnimBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return, leaving id set to the lookup that failed for the throw below.
    missingId: {
      id = R.id.anim_iv;
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws a ClassCastException.
      return new ItemChatLetfAnimBinding((LinearLayout) rootView, animIv, headIv);
    }
    // The numeric id of the missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
