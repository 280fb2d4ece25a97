/*
 * Binds the dialog_to_earn layout, a ConstraintLayout root that holds an inner ConstraintLayout,
 * two image views and three text views. Either inflate overload inflates the layout without
 * attaching it, optionally adds the root to the parent by hand, and then calls bind. bind resolves
 * the six children in order and fails on the first one that is absent. The constructor stores the
 * references, and nothing recomputes them later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogToEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up under the id iv, not under a name that matches the field.
   */
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView sweepTv;

  /**
   * Looked up under tv_apply. ActivityMakeMoneyBinding finds its own applyTv under apply_tv, so
   * fields with the same name come from different ids in the two layouts.
   */
  @NonNull
  public final TextView applyTv;

  @NonNull
  public static DialogToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_to_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogToEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull ImageView iv, @NonNull TextView nameTv,
      @NonNull ImageView qrCodeIv, @NonNull TextView sweepTv, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.contentLayout = contentCl;
    this.iconIv = iv;
    this.nameTv = nameTv;
    this.qrCodeIv = qrCodeIv;
    this.sweepTv = sweepTv;
    this.applyTv = tvApply;
  }

  @NonNull
  public static DialogToEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      // qr_code_iv is also used in activity_make_money. findChildViewById searches only beneath
      // this rootView, so the two layouts do not interfere.
      ImageView qrCodeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.sweep_tv;
      TextView sweepTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sweepTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      // The cast of the root is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogToEarnBinding((ConstraintLayout) rootView, contentLayout, iconIv, nameTv,
          qrCodeIv, sweepTv, applyTv);
    }
    // For example, if content_cl, iv and name_tv resolve but qr_code_iv does not, id still holds
    // qr_code_iv, the message ends in id/qr_code_iv, and sweep_tv and tv_apply are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
