/*
 * Inflates the item_chat_right_tw layout or binds an existing view tree, then keeps its
 * LinearLayout root and four required views in final fields: an inner LinearLayout, two TextViews
 * and a RoundImageView. Both inflate overloads delegate to bind, the only caller of the private
 * constructor. bind throws a NullPointerException that names the first id it cannot find.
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
import com.bl.baseutils.widget.RoundImageView;

public final class ItemChatRightTwBinding implements ViewBinding{

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public static ItemChatRightTwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation and receives the view afterwards when
   * attachToParent is true; a null parent with true fails at addView.
   */
  @NonNull
  public static ItemChatRightTwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_right_tw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightTwBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run content_ll, content_tv, del_tv, then head_iv; with both del_tv and head_iv
    // missing, only del_tv is reported.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      RoundImageView headIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout fails here with ClassCastException; contentLl is a
      // separate LinearLayout found below the root.
      return new ItemChatRightTwBinding((LinearLayout) rootView, contentLl, contentTv, delTv,
          headIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fields take names other than the ids: contentLayout holds content_ll, deleteText holds del_tv
   * and headImage holds head_iv.
   */
  private ItemChatRightTwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView deleteText, @NonNull RoundImageView headImage) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
