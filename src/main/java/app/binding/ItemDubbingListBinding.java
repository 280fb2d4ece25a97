/*
 * Binds the item_dubbing_list layout, rooted in a RelativeLayout, to eight child fields. These are
 * collect, head, mask and play images, a nested RelativeLayout around the head, and TextViews for
 * name, description and use. The inflate overloads build the tree and pass it to bind. bind
 * resolves every child by ID and only then constructs the binding, so a returned binding has no
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.CircleImageView;

public final class ItemDubbingListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectIv;

  /**
   * Field names drop the m prefix of their IDs: headIv comes from m_head_iv, and likewise headRl,
   * maskIv and playIv.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final CircleImageView maskIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  /**
   * Parameter order must match the argument order in bind. Two CircleImageView and three TextView
   * parameters sit close together, and a swap would still compile.
   */
  private ItemDubbingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectIv,
      @NonNull CircleImageView mHeadIv, @NonNull RelativeLayout mHeadRl,
      @NonNull CircleImageView mMaskIv, @NonNull ImageView mPlayIv, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.headIv = mHeadIv;
    this.headRl = mHeadRl;
    this.maskIv = mMaskIv;
    this.playIv = mPlayIv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubbingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubbingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_dubbing_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemDubbingListBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and the first null breaks out with id holding that ID. For
    // example, with m_mask_iv and tv_use both absent, the error names m_mask_iv.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.m_head_rl;
      RelativeLayout mHeadRl = ViewBindings.findChildViewById(rootView, id);
      if (mHeadRl == null) {
        break missingId;
      }

      id = R.id.m_mask_iv;
      CircleImageView mMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (mMaskIv == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView mPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (mPlayIv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemDubbingListBinding((RelativeLayout) rootView, collectIv, mHeadIv, mHeadRl,
          mMaskIv, mPlayIv, tvDesc, tvName, tvUse);
    }
    // getResourceName gives the package:type/name form of the ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
