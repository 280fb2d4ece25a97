/*
 * Binds the dialog_tip_3btn layout. inflate builds the view tree, and bind finds the title text
 * view, the content text view and three apply text views by id under the RelativeLayout root. Only
 * when all five are present does bind build the binding. A missing one ends the lookup with a
 * NullPointerException naming its id, so callers never receive a binding with null fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogTip3btnBinding implements ViewBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvApply1;

  @NonNull
  public final TextView tvApply2;

  @NonNull
  public final TextView tvApply3;

  @NonNull
  private final RelativeLayout rootView;

  private DialogTip3btnBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView titleTv, @NonNull TextView tvApply1, @NonNull TextView tvApply2,
      @NonNull TextView tvApply3) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.tvApply1 = tvApply1;
    this.tvApply2 = tvApply2;
    this.tvApply3 = tvApply3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTip3btnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip3btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching happens below only when asked, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_3btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTip3btnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both title_tv and tv_apply3
      // were absent, the message would name title_tv only, since content_tv passes first.
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply1;
      TextView tvApply1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply1 == null) {
        break missingId;
      }

      id = R.id.tv_apply2;
      TextView tvApply2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply2 == null) {
        break missingId;
      }

      id = R.id.tv_apply3;
      TextView tvApply3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply3 == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; another root type throws ClassCastException even
      // after all five lookups succeeded.
      return new DialogTip3btnBinding((RelativeLayout) rootView, contentTv, titleTv, tvApply1,
          tvApply2, tvApply3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
