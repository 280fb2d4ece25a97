/*
 * Binds the item_ai_draw_img_ratio layout: inflate builds the view tree, and bind finds its three
 * child views by id, casts them to ImageView or TextView and stores them with the ConstraintLayout
 * root in final fields. A missing id makes bind throw instead of returning a partial binding.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class ItemAiDrawImgRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public static ItemAiDrawImgRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawImgRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root, not the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_ai_draw_img_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemAiDrawImgRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView iv,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDrawImgRatioBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view
    int id;
    // Lookups run bg_iv, iv, text_tv. If iv is missing, bg_iv passes, id is R.id.iv at the break
    // and the message names iv, so text_tv is never looked up.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root view is not a
      // ConstraintLayout.
      return new ItemAiDrawImgRatioBinding((ConstraintLayout) rootView, bgIv, iv, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
