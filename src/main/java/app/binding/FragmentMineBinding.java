/*
 * Binds the fragment_mine layout, a ScrollView root, to sixteen required child views held in
 * public final fields: eleven TextViews, a coupon ImageView, a RelativeLayout, a CircleImageView,
 * a LinearLayout and a RecyclerView. inflate turns the layout resource into a view tree and hands
 * it to bind. bind alone resolves the children, so code that already has an inflated root can call
 * it directly. The binding is built only after every lookup succeeds, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView imageFrequencyTv;

  @NonNull
  public final ImageView couponIv;

  /**
   * banTv comes from id m_ban_iv and is typed TextView; the assignment in bind casts to that type,
   * so a view of an incompatible class under that id throws ClassCastException there.
   */
  @NonNull
  public final TextView banTv;

  @NonNull
  public final RelativeLayout chargeLayout;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout userinfoLayout;

  @NonNull
  public final TextView userinfoTv;

  @NonNull
  public final TextView vipTimeTv;

  @NonNull
  public final TextView refreshVipTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView jqczTv;

  @NonNull
  public final TextView qsyTv;

  @NonNull
  public final TextView qzmTv;

  @NonNull
  public final TextView watqTv;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * Parameter names follow the layout ids while fields use other names, for example mChargeRl is
   * stored as chargeLayout and tvJqcz as jqczTv; the parameter order matches both the lookup order
   * in bind and the call that builds the binding.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView,
      @NonNull TextView imageFrequencyTv, @NonNull ImageView ivCoupon,
      @NonNull TextView mBanIv, @NonNull RelativeLayout mChargeRl,
      @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv,
      @NonNull LinearLayout mUserinfoLl, @NonNull TextView mUserinfoTv,
      @NonNull TextView mViptimeTv, @NonNull TextView refreshVipTv,
      @NonNull RecyclerView rv, @NonNull TextView tvJqcz,
      @NonNull TextView tvQsy, @NonNull TextView tvQzm,
      @NonNull TextView tvWatq, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.imageFrequencyTv = imageFrequencyTv;
    this.couponIv = ivCoupon;
    this.banTv = mBanIv;
    this.chargeLayout = mChargeRl;
    this.headIv = mHeadIv;
    this.nameTv = mNameTv;
    this.userinfoLayout = mUserinfoLl;
    this.userinfoTv = mUserinfoTv;
    this.vipTimeTv = mViptimeTv;
    this.refreshVipTv = refreshVipTv;
    this.rv = rv;
    this.jqczTv = tvJqcz;
    this.qsyTv = tvQsy;
    this.qzmTv = tvQzm;
    this.watqTv = tvWatq;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by addView after inflation
    // when attachToParent is true, keeping bind as the single path that checks the children.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.image_frequency_tv;
      TextView imageFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (imageFrequencyTv == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.m_ban_iv;
      TextView mBanIv = ViewBindings.findChildViewById(rootView, id);
      if (mBanIv == null) {
        break missingId;
      }

      id = R.id.m_charge_rl;
      RelativeLayout mChargeRl = ViewBindings.findChildViewById(rootView, id);
      if (mChargeRl == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout mUserinfoLl = ViewBindings.findChildViewById(rootView, id);
      if (mUserinfoLl == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView mUserinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserinfoTv == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView mViptimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mViptimeTv == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshVipTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The ids tv_jqcz, tv_qsy, tv_qzm and tv_watq feed fields with the prefix moved to a suffix
      // (jqczTv and so on), so a search by id and one by field name find different spellings.
      id = R.id.tv_jqcz;
      TextView tvJqcz = ViewBindings.findChildViewById(rootView, id);
      if (tvJqcz == null) {
        break missingId;
      }

      id = R.id.tv_qsy;
      TextView tvQsy = ViewBindings.findChildViewById(rootView, id);
      if (tvQsy == null) {
        break missingId;
      }

      id = R.id.tv_qzm;
      TextView tvQzm = ViewBindings.findChildViewById(rootView, id);
      if (tvQzm == null) {
        break missingId;
      }

      id = R.id.tv_watq;
      TextView tvWatq = ViewBindings.findChildViewById(rootView, id);
      if (tvWatq == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; by this point all sixteen
      // lookups have succeeded, so a wrong root type surfaces as ClassCastException rather than
      // the missing-view exception.
      return new FragmentMineBinding((ScrollView) rootView, imageFrequencyTv, ivCoupon, mBanIv, mChargeRl,
          mHeadIv, mNameTv, mUserinfoLl, mUserinfoTv, mViptimeTv, refreshVipTv, rv, tvJqcz, tvQsy,
          tvQzm, tvWatq, videoTimeTv);
    }
    // id still holds the last id tried, which is the one that came back null; if the layout lacks
    // both tv_qsy and tv_watq, lookups stop at tv_qsy and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
