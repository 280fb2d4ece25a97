/*
 * Binds one row of the item_emoji_storyboard_list layout, whose LinearLayout root holds image
 * views, a FrameLayout, an EditText and an index TextView. inflate adds the row to a parent only
 * when asked, then defers to bind. bind checks six ids in order and reuses the root itself as
 * itemLayout. The first absent view ends binding with an exception that names its id, so a partial
 * binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class ItemEmojiStoryboardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final ImageView imageIv;

  /**
   * The same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final FrameLayout localImageLayout;

  /**
   * Typed as EditText although its id is tv_content. The cast in bind throws ClassCastException if
   * the layout puts a plain TextView there.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public static ItemEmojiStoryboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiStoryboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent; otherwise the parent only provides
    // layout params for the inflated row.
    View root = inflater.inflate(R.layout.item_emoji_storyboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemEmojiStoryboardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delIv,
      @NonNull ImageView imageIv, @NonNull LinearLayout itemLl, @NonNull ImageView iv,
      @NonNull FrameLayout localImageFl, @NonNull EditText tvContent, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.delIv = delIv;
    this.imageIv = imageIv;
    this.itemLayout = itemLl;
    this.contentIv = iv;
    this.localImageLayout = localImageFl;
    this.contentEt = tvContent;
    this.indexTv = tvIndex;
  }

  @NonNull
  public static ItemEmojiStoryboardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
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

      // This unchecked cast runs after del_iv and image_iv have been found. A root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The id iv maps to contentIv here, while DialogToEarnBinding maps the same id name to
      // iconIv.
      id = R.id.iv;
      ImageView contentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.local_image_fl;
      FrameLayout localImageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText contentEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      return new ItemEmojiStoryboardListBinding((LinearLayout) rootView, delIv, imageIv, itemLayout,
          contentIv, localImageLayout, contentEt, indexTv);
    }
    // For example, if del_iv and image_iv are found but iv is not, the message ends in id/iv and
    // local_image_fl, tv_content and tv_index are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
