/*
 * Binds the luxury car list layout, whose ConstraintLayout root holds a MagicIndicator, a
 * ViewPager, an ImageView, an inner ConstraintLayout and a TextView. Both inflate overloads create
 * the tree from R.layout.activity_luxury_car_list and hand it to bind. bind makes five lookups in
 * a fixed order and throws at the first absent view, so every field of a returned binding is
 * non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLuxuryCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator luxuryCarClassify;

  @NonNull
  public final ViewPager luxuryCarPager;

  @NonNull
  public final ImageView backIv;

  /**
   * A child ConstraintLayout found by id. It is separate from rootView, the layout's own root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView titleTv;

  private ActivityLuxuryCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator luxuryCarClassify,
      @NonNull ViewPager luxuryCarPager, @NonNull ImageView mBackIv,
      @NonNull ConstraintLayout mRootLl, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.luxuryCarClassify = luxuryCarClassify;
    this.luxuryCarPager = luxuryCarPager;
    this.backIv = mBackIv;
    this.rootLl = mRootLl;
    this.titleTv = mTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuxuryCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuxuryCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked
    // for.
    View root = inflater.inflate(R.layout.activity_luxury_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuxuryCarListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so an id set on the root itself would
      // not match.
      id = R.id.luxury_car_classify;
      MagicIndicator luxuryCarClassify = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarClassify == null) {
        break missingId;
      }

      id = R.id.luxury_car_pager;
      ViewPager luxuryCarPager = ViewBindings.findChildViewById(rootView, id);
      if (luxuryCarPager == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityLuxuryCarListBinding((ConstraintLayout) rootView, luxuryCarClassify,
          luxuryCarPager, backIv, rootLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, but a
    // mismatch between layout and binding stops execution when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
