/*
 * Binds the fragment_vip_center_refueling_bag layout, a RelativeLayout root with eleven required
 * children. Among them are seven TextViews, an ImageView, a GradientView, a RecyclerView and a
 * ConstraintLayout. Inflation always ends in bind, which resolves the children one by one in ID
 * order. The first absent child becomes a NullPointerException naming its resource. When all are
 * found, they pass positionally to the private constructor, which stores them in the public final
 * fields. getRoot returns the RelativeLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class FragmentVipCenterRefuelingBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final TextView imageFrequencyTipTv;

  @NonNull
  public final TextView imageFrequencyTv;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final GradientView payTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final ConstraintLayout surplusRefuelingBagCl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView videoTimeTipTv;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated tree; with attachToParent true it must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_vip_center_refueling_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterRefuelingBagBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical ID order, not in field order: image_frequency_tip_tv comes first
    // and video_time_tv last. When several views are absent, only the first absent one in this
    // sequence is named.
    missingId: {
      id = R.id.image_frequency_tip_tv;
      TextView imageFrequencyTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageFrequencyTipTv == null) {
        break missingId;
      }

      id = R.id.image_frequency_tv;
      TextView imageFrequencyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageFrequencyTv == null) {
        break missingId;
      }

      id = R.id.m_agree_iv;
      ImageView agreeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      // A view under m_pay_tv that is not a GradientView fails this cast with ClassCastException
      // rather than taking the missing-ID path.
      id = R.id.m_pay_tv;
      GradientView payTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remaining_tv;
      TextView remainingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.surplus_refueling_bag_cl;
      ConstraintLayout surplusRefuelingBagCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (surplusRefuelingBagCl == null) {
        break missingId;
      }

      id = R.id.video_time_tip_tv;
      TextView videoTimeTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTipTv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Seven of them are TextViews,
      // so swapping two of those still compiles but binds the wrong views.
      return new FragmentVipCenterRefuelingBagBinding((RelativeLayout) rootView, imageFrequencyTipTv,
          imageFrequencyTv, agreeIv, payTv, tipTv, membershipAgreementTv, recyclerView, remainingTv,
          surplusRefuelingBagCl, videoTimeTipTv, videoTimeTv);
    }
    // Example: with m_pay_tv and recycler_view both absent, the break fires at m_pay_tv. id holds
    // R.id.m_pay_tv, and the message names that ID in its package:type/entry resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameters prefixed with m go into fields without the prefix: mAgreeIv to agreeIv, mPayTv to
   * payTv, mTipTv to tipTv.
   */
  private FragmentVipCenterRefuelingBagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageFrequencyTipTv, @NonNull TextView imageFrequencyTv,
      @NonNull ImageView mAgreeIv, @NonNull GradientView mPayTv, @NonNull TextView mTipTv,
      @NonNull TextView membershipAgreementTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView remainingTv, @NonNull ConstraintLayout surplusRefuelingBagCl,
      @NonNull TextView videoTimeTipTv, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.imageFrequencyTipTv = imageFrequencyTipTv;
    this.imageFrequencyTv = imageFrequencyTv;
    this.agreeIv = mAgreeIv;
    this.payTv = mPayTv;
    this.tipTv = mTipTv;
    this.membershipAgreementTv = membershipAgreementTv;
    this.recyclerView = recyclerView;
    this.remainingTv = remainingTv;
    this.surplusRefuelingBagCl = surplusRefuelingBagCl;
    this.videoTimeTipTv = videoTimeTipTv;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
