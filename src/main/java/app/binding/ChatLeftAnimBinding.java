package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding for the layout R.layout.item_chat_letf_anim.
 */
public final class ChatLeftAnimBinding implements Oo0_2 {
  @u30070O880OO_2
  private final LinearLayout root;

  /**
   * The field for the anim_iv view.
   */
  @u30070O880OO_2
  public final ImageView animImage;

  /**
   * The field for the head_iv view.
   */
  @u30070O880OO_2
  public final ImageView headImage;

  /**
   * All views are checked by bind before they arrive here.
   */
  private ChatLeftAnimBinding(@u30070O880OO_2 LinearLayout rootView, @u30070O880OO_2 ImageView animIv,
      @u30070O880OO_2 ImageView headIv) {
    this.root = rootView;
    this.animImage = animIv;
    this.headImage = headIv;
  }

  @Override
  @u30070O880OO_2
  public LinearLayout getRoot() {
    return root;
  }

  @u30070O880OO_2
  public static ChatLeftAnimBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
    // The root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @u30070O880OO_2
  public static ChatLeftAnimBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
      @oo8O_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u30070O880OO_2
  public static ChatLeftAnimBinding bind(@u30070O880OO_2 View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a break reports the first missing view.
      id = R.id.anim_iv;
      ImageView animIv = u30070u3007oO08_2.Oo0(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = u30070u3007oO08_2.Oo0(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new ChatLeftAnimBinding((LinearLayout) rootView, animIv, headIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
