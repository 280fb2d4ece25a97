/*
 * Gives typed access to the ten views of the fragment_vip_center layout, whose root must be a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks up each id in turn and either
 * constructs the binding with all views found or throws naming the first missing id. Several ids
 * carry an m_ prefix that the public field names drop, so R.id.m_pay_tv is reached through payTv.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;

public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView equityTv;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final TextView couponPriceTv;

  /**
   * Holds a CountdownView, not a TextView, even though the name ends in Tv.
   */
  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final LinearLayout getCouponLl;

  @NonNull
  public final GradientView payTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final GridViewForScrollView vipGv;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters keep the m-prefixed local names from bind. Each is stored in the field without
   * the prefix, in the same order bind passes them.
   */
  private FragmentVipCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView equityTv,
      @NonNull ImageView mAgreeIv, @NonNull TextView mCouponPriceTv,
      @NonNull CountdownView mCouponTimeTv, @NonNull LinearLayout mGetCouponLl,
      @NonNull GradientView mPayTv, @NonNull TextView mTipTv,
      @NonNull GridViewForScrollView mVipGv, @NonNull TextView membershipAgreementTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.equityTv = equityTv;
    this.agreeIv = mAgreeIv;
    this.couponPriceTv = mCouponPriceTv;
    this.couponTimeTv = mCouponTimeTv;
    this.getCouponLl = mGetCouponLl;
    this.payTv = mPayTv;
    this.tipTv = mTipTv;
    this.vipGv = mVipGv;
    this.membershipAgreementTv = membershipAgreementTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's XML layout params be resolved against it. The false
    // argument leaves attachment to the code below, so the root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's
    // resource id, so later views are never searched.
    missingId: {
      id = R.id.equity_tv;
      TextView equityTv = ViewBindings.findChildViewById(rootView, id);
      if (equityTv == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView mAgreeIv = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView mCouponPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponPriceTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      LinearLayout mGetCouponLl = ViewBindings.findChildViewById(rootView, id);
      if (mGetCouponLl == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView mPayTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_vip_gv;
      GridViewForScrollView mVipGv = ViewBindings.findChildViewById(rootView, id);
      if (mVipGv == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with a ClassCastException if the layout root has another
      // type.
      return new FragmentVipCenterBinding((RelativeLayout) rootView, equityTv, mAgreeIv,
          mCouponPriceTv, mCouponTimeTv, mGetCouponLl, mPayTv, mTipTv, mVipGv,
          membershipAgreementTv, recyclerView);
    }
    // Converts the integer id into its resource name so the exception text names the missing view,
    // for example m_tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
