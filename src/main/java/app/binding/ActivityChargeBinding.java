/*
 * Gives typed, final references to the views of the activity_charge layout, whose root must be a
 * RelativeLayout. Either inflate method builds the view tree without letting the inflater attach
 * it, adds it to the parent only on request, and then passes the root to bind. bind looks up
 * twelve child views by id in a fixed order. It builds an instance through the private constructor
 * only when every lookup succeeds, and otherwise throws a NullPointerException that names the
 * first missing id. getRoot hands back the root view given to bind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;

/**
 * View Binding配置类，R文件中的id名必须与布局文件的id保持一致！
 *
 */
public final class ActivityChargeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final TextView equityText;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView couponPriceText;

  /**
   * Bound from id m_coupon_time_tv, but typed as a CountdownView, so the layout must declare that
   * widget under that id.
   */
  @NonNull
  public final CountdownView couponTimeView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final GradientView payButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final GridViewForScrollView vipGrid;

  @NonNull
  public final TextView membershipAgreementText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Has no parent, so the root gets no layout parameters from a container and stays detached until
   * the caller adds binding.getRoot() somewhere.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater never attaches the view, and a non-null parent only
    // supplies layout parameters; the explicit addView below is then the single place attachment
    // happens.
    View view = inflater.inflate(R.layout.activity_charge, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    ActivityChargeBinding binding = bind(view);
    return binding;
  }

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerView,
      @NonNull TextView equityTv,
      @NonNull ImageView mAgreeIv, @NonNull TextView mCouponNameTv,
      @NonNull TextView mCouponPriceTv,
      @NonNull CountdownView mCouponTimeTv,
      @NonNull LinearLayout mGetCouponLl, @NonNull GradientView mPayTv,
      @NonNull TextView mTipTv, @NonNull GridViewForScrollView mVipGv,
      @NonNull TextView membershipAgreementTv,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.bannerView = bannerView;
    this.equityText = equityTv;
    this.agreeIcon = mAgreeIv;
    this.couponNameText = mCouponNameTv;
    this.couponPriceText = mCouponPriceTv;
    this.couponTimeView = mCouponTimeTv;
    this.couponLayout = mGetCouponLl;
    this.payButton = mPayTv;
    this.tipText = mTipTv;
    this.vipGrid = mVipGv;
    this.membershipAgreementText = membershipAgreementTv;
    this.recyclerView = recyclerView;
  }

  /**
   * The caller owns rootView. It must be a RelativeLayout, or the cast before construction throws
   * ClassCastException once all twelve views have been found.
   */
  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Every failed null check falls out of this labelled block to a single error path. For
    // example, if banner_view is found but equity_tv is not, id is left at R.id.equity_tv and the
    // exception names that resource.
    missingId: {
      id = R.id.banner_view;
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView != null) {
        id = R.id.equity_tv;
        TextView equityTv = ViewBindings.findChildViewById(rootView, id);
        if (equityTv != null) {
          id = R.id.m_agree_iv;
          ImageView mAgreeIv = ViewBindings.findChildViewById(rootView, id);
          if (mAgreeIv != null) {
            id = R.id.m_coupon_name_tv;
            TextView mCouponNameTv = ViewBindings.findChildViewById(rootView, id);
            if (mCouponNameTv != null) {
              id = R.id.m_coupon_price_tv;
              TextView mCouponPriceTv = ViewBindings.findChildViewById(rootView, id);
              if (mCouponPriceTv != null) {
                id = R.id.m_coupon_time_tv;
                CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
                if (mCouponTimeTv != null) {
                  id = R.id.m_get_coupon_ll;
                  LinearLayout mGetCouponLl = ViewBindings.findChildViewById(rootView, id);
                  if (mGetCouponLl != null) {
                    id = R.id.m_pay_tv;
                    GradientView mPayTv = ViewBindings.findChildViewById(rootView, id);
                    if (mPayTv != null) {
                      id = R.id.m_tip_tv;
                      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
                      if (mTipTv != null) {
                        id = R.id.m_vip_gv;
                        GridViewForScrollView mVipGv = ViewBindings.findChildViewById(rootView, id);
                        if (mVipGv != null) {
                          id = R.id.membership_agreement_tv;
                          TextView membershipAgreementTv = ViewBindings.findChildViewById(rootView, id);
                          if (membershipAgreementTv != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                              return new ActivityChargeBinding((RelativeLayout) rootView, bannerView,
                                  equityTv, mAgreeIv, mCouponNameTv, mCouponPriceTv, mCouponTimeTv,
                                  mGetCouponLl, mPayTv, mTipTv, mVipGv, membershipAgreementTv, recyclerView);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null, because the success case returns from deep
      // inside the nested checks.
      break missingId;
    }
    // getResourceName returns the full package:type/entry form, so the message says exactly which
    // id the layout lacks.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Covariant return type, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
