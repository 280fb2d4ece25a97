/*
 * Binds a payment-choice dialog layout: two option rows and a cancel label inside a relative root.
 * Callers inflate it through either overload or wrap an existing view with bind. bind checks the
 * three ids in order and throws on the first missing one instead of returning a partial binding.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alipayLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout wxLl;

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor call to the throw below, and id keeps the
    // failing view's id.
    missingId: {
      id = R.id.m_alipay_ll;
      LinearLayout alipayLl = ViewBindings.findChildViewById(rootView, id);
      if (alipayLl == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      // The layout id is m_cancle_tv. Renaming it in the layout means changing this lookup; the
      // cancelTv field name does not follow the id.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLl = ViewBindings.findChildViewById(rootView, id);
      if (wxLl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; getRoot then returns it with that type.
      return new PayDialogBinding((RelativeLayout) rootView, alipayLl, cancelTv, wxLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PayDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mAlipayLl, @NonNull TextView mCancleTv,
      @NonNull LinearLayout mWxLl) {
    this.rootView = rootView;
    this.alipayLl = mAlipayLl;
    this.cancelTv = mCancleTv;
    this.wxLl = mWxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
