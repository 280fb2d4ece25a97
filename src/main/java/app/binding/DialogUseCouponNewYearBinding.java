/*
 * Gives typed access to the views of the New Year coupon dialog layout: a buy control drawn as a
 * GradientView, close controls, a countdown view, an image and several price text views under a
 * LinearLayout root. inflate builds the layout without letting the inflater attach it, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the ten child ids in a fixed
 * order and stops at the first one not found, throwing with that id's resource name, so a returned
 * instance never holds a null field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class DialogUseCouponNewYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GradientView buyTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView couponClose;

  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView newCouponPrice;

  @NonNull
  public final ImageView newYearCoupon;

  @NonNull
  public final TextView oldPrice2Tv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  private DialogUseCouponNewYearBinding(@NonNull LinearLayout rootView,
      @NonNull GradientView mBuyTv, @NonNull TextView mCloseTv,
      @NonNull ImageView mCouponClose, @NonNull CountdownView mCouponTimeTv,
      @NonNull TextView mDiscountPriceTv, @NonNull TextView mNewCouponPrice,
      @NonNull ImageView mNewYearCoupon, @NonNull TextView mOldPrice2Tv,
      @NonNull TextView mOldPriceTv, @NonNull TextView mPriceTv) {
    this.root = rootView;
    this.buyTv = mBuyTv;
    this.closeTv = mCloseTv;
    this.couponClose = mCouponClose;
    this.couponTimeTv = mCouponTimeTv;
    this.discountPriceTv = mDiscountPriceTv;
    this.newCouponPrice = mNewCouponPrice;
    this.newYearCoupon = mNewYearCoupon;
    this.oldPrice2Tv = mOldPrice2Tv;
    this.oldPriceTv = mOldPriceTv;
    this.priceTv = mPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUseCouponNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the result is
    // not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCouponNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog's own root view, which is what bind casts;
    // a given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_use_coupon_new_year, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCouponNewYearBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below while id
    // still names the missing view; for example, if m_coupon_time_tv is absent, the first three
    // lookups succeed, id is left at R.id.m_coupon_time_tv and the message reports that name.
    missingId: {
      id = R.id.m_buy_tv;
      GradientView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.m_close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_close;
      ImageView couponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponClose == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.m_new_coupon_price;
      TextView newCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (newCouponPrice == null) {
        break missingId;
      }

      id = R.id.m_new_year_coupon;
      ImageView newYearCoupon = ViewBindings.findChildViewById(rootView, id);
      if (newYearCoupon == null) {
        break missingId;
      }

      id = R.id.m_old_price2_tv;
      TextView oldPrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice2Tv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new DialogUseCouponNewYearBinding((LinearLayout) rootView, buyTv, closeTv, couponClose, couponTimeTv, discountPriceTv, newCouponPrice, newYearCoupon, oldPrice2Tv, oldPriceTv, priceTv);
    }
    // Reached only through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
