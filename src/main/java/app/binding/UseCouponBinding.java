/*
 * Holds typed references to the views of the dialog_use_coupon layout: a LinearLayout root with a
 * description, a close text, a countdown, several price text views and a GradientView. The class
 * name differs from the layout name, so inflate is the one place that ties them together. The
 * inflate overloads build the tree and hand it to bind. bind checks eight children by id in order
 * and throws a NullPointerException naming the first one missing.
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

import cn.iwgang.countdownview.CountdownView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class UseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView desc;

  /**
   * Typed as GradientView, not TextView, even though its id is m_buy_tv, so callers must use the
   * GradientView API.
   */
  @NonNull
  public final GradientView buyView;

  @NonNull
  public final TextView close;

  @NonNull
  public final CountdownView couponTime;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * Field names drop the m prefix and Tv suffix of the ids; for example, m_discount_price_tv
   * becomes discountPrice, while oldPrice2 keeps the digit from m_old_price2_tv.
   */
  private UseCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull GradientView mBuyTv, @NonNull TextView mCloseTv,
      @NonNull CountdownView mCouponTimeTv, @NonNull TextView mDiscountPriceTv,
      @NonNull TextView mOldPrice2Tv, @NonNull TextView mOldPriceTv, @NonNull TextView mPriceTv) {
    this.root = rootView;
    this.desc = descTv;
    this.buyView = mBuyTv;
    this.close = mCloseTv;
    this.couponTime = mCouponTimeTv;
    this.discountPrice = mDiscountPriceTv;
    this.oldPrice2 = mOldPrice2Tv;
    this.oldPrice = mOldPriceTv;
    this.price = mPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is attached below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // Any null lookup leaves this block for the throw, with id on the failing view; all eight
    // children must be found to reach the return.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      GradientView mBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (mBuyTv == null) {
        break missingId;
      }

      id = R.id.m_close_tv;
      TextView mCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView mDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.m_old_price2_tv;
      TextView mOldPrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mOldPrice2Tv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView mOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mOldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
        break missingId;
      }

      return new UseCouponBinding((LinearLayout) rootView, descTv, mBuyTv, mCloseTv, mCouponTimeTv,
          mDiscountPriceTv, mOldPrice2Tv, mOldPriceTv, mPriceTv);
    }
    // Example: if m_old_price2_tv is missing, lookups stop there, m_old_price_tv and m_price_tv
    // are never checked, and the message names m_old_price2_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
