/*
 * Binds the AI-draw fragment layout: a RelativeLayout root with a banner, a collapsing toolbar
 * inside an app bar, a Toolbar, a ViewPager, a MagicIndicator and an inner RelativeLayout. Both
 * inflate overloads hand the inflated tree to bind. bind searches for the seven required children
 * in declaration order and builds the binding only when every one is present. Otherwise it throws,
 * naming the first ID that was not found.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.painting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAiDrawBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final CollapsingToolbarLayout creationCollapsingToolBar;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final Toolbar homeToolBar;

  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlDraw;

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and lacks parent layout params, which suits a fragment that returns
    // its root to the framework.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params. A true
    // attachToParent adds the view here and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentAiDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerView,
      @NonNull CollapsingToolbarLayout creationCollapsingToolBar,
      @NonNull AppBarLayout homeAppBarLayout, @NonNull Toolbar homeToolBar,
      @NonNull ViewPager homeViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlDraw) {
    this.root = rootView;
    this.bannerView = bannerView;
    this.creationCollapsingToolBar = creationCollapsingToolBar;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeToolBar = homeToolBar;
    this.homeViewPager = homeViewPager;
    this.magicIndicator = magicIndicator;
    this.rlDraw = rlDraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAiDrawBinding bind(@NonNull View rootView) {
    int id;
// A lookup that returns null jumps past the constructor with id still set to that lookup's ID,
// which the code after the block turns into the message.
missingId: {
      id = R.id.banner_view;
      ConvenientBanner bannerView = (ConvenientBanner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.creation_collapsing_tool_bar;
      // Each cast must match the class declared in the layout for that ID. A mismatch, such as
      // another layout class under creation_collapsing_tool_bar, throws ClassCastException.
      CollapsingToolbarLayout creationCollapsingToolBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (creationCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.home_app_bar_layout;
      AppBarLayout homeAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_tool_bar;
      Toolbar homeToolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (homeToolBar == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager homeViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      RelativeLayout rlDraw = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. rlDraw is a separate RelativeLayout found below the
      // root by rl_draw, not the root itself.
      return new FragmentAiDrawBinding((RelativeLayout) rootView, bannerView, creationCollapsingToolBar, homeAppBarLayout, homeToolBar, homeViewPager, magicIndicator, rlDraw);
    }
    // For a missing magic_indicator the message ends in ":id/magic_indicator", because
    // getResourceName returns the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
