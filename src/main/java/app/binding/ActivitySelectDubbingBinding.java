/*
 * Holds typed references to the views of the activity_select_dubbing layout: a cancel label, a
 * background-music image and row, a sliding tab strip, a speed seek bar with its label, and a view
 * pager. Both inflate paths end in bind. bind finds all seven children in turn and only then calls
 * the private constructor, so every public field is non-null once an instance exists.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivitySelectDubbingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView bgmIv;

  @NonNull
  public final RelativeLayout bgmRl;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static ActivitySelectDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root, so
    // attaching is done by hand below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_select_dubbing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivitySelectDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView mBgmIv,
      @NonNull RelativeLayout mBgmRl, @NonNull SlidingTabLayout mSlideTab,
      @NonNull SeekBar sbSpeed, @NonNull TextView tvSpeed,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.bgmIv = mBgmIv;
    this.bgmRl = mBgmRl;
    this.slideTab = mSlideTab;
    this.speedSeekBar = sbSpeed;
    this.speedTv = tvSpeed;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDubbingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves it naming the first
    // missing view. If cancel_tv and sb_speed are both absent, only cancel_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_bgm_iv;
      ImageView bgmIv = ViewBindings.findChildViewById(rootView, id);
      if (bgmIv == null) {
        break missingId;
      }

      id = R.id.m_bgm_rl;
      RelativeLayout bgmRl = ViewBindings.findChildViewById(rootView, id);
      if (bgmRl == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which getRoot then returns with that
      // type.
      return new ActivitySelectDubbingBinding((LinearLayout) rootView, cancelTv, bgmIv, bgmRl,
          slideTab, speedSeekBar, speedTv, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
