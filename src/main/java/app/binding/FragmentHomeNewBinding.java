/*
 * Binds the fragment_home_new layout to twenty typed view fields under a FrameLayout root. inflate
 * creates the view tree and passes its root to bind; bind can also be called directly on a view
 * that was already inflated. bind looks up the children one by one in a fixed order, keeping the
 * id of the current lookup in a local. If any lookup comes back empty, control leaves the labeled
 * block and a NullPointerException names the missing resource. Only when all twenty are found does
 * it cast the root and call the private constructor, so a built binding never has a null field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.painting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a FrameLayout, the type bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final CollapsingToolbarLayout creationCollapsingToolBar;

  @NonNull
  public final ImageView declarationDialogIv;

  @NonNull
  public final MagicIndicator exampleMi;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final ViewPager exampleVp;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  /**
   * homeMenuLl and homeMenuLl2 use separate ids, and bind looks up and checks each one on its own.
   */
  @NonNull
  public final LinearLayout homeMenuLl;

  @NonNull
  public final LinearLayout homeMenuLl2;

  @NonNull
  public final ImageView homeTitleIv;

  @NonNull
  public final Toolbar homeToolBar;

  @NonNull
  public final RecyclerView hotMenuRv;

  @NonNull
  public final ImageView ivHotCopy;

  @NonNull
  public final ImageView ivShortNarrate;

  @NonNull
  public final ImageView ivShortSecond;

  @NonNull
  public final ImageView ivShortTweets;

  @NonNull
  public final ImageView ivWork;

  /**
   * Typed as a plain View, so bind accepts any view class found under title_view.
   */
  @NonNull
  public final View titleView;

  /**
   * Only bind calls this, after checking every argument for null, so none of the twenty view
   * fields is null.
   */
  private FragmentHomeNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConvenientBanner bannerView, @NonNull ImageView bgIv,
      @NonNull CoordinatorLayout contentCl, @NonNull CollapsingToolbarLayout creationCollapsingToolBar,
      @NonNull ImageView declarationDialogIv, @NonNull MagicIndicator exampleMi,
      @NonNull TextView exampleTv, @NonNull ViewPager exampleVp,
      @NonNull AppBarLayout homeAppBarLayout, @NonNull LinearLayout homeMenuLl,
      @NonNull LinearLayout homeMenuLl2, @NonNull ImageView homeTitleIv,
      @NonNull Toolbar homeToolBar, @NonNull RecyclerView hotMenuRv, @NonNull ImageView ivHotCopy,
      @NonNull ImageView ivShortNarrate, @NonNull ImageView ivShortSecond,
      @NonNull ImageView ivShortTweets, @NonNull ImageView ivWork, @NonNull View titleView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgIv = bgIv;
    this.contentCl = contentCl;
    this.creationCollapsingToolBar = creationCollapsingToolBar;
    this.declarationDialogIv = declarationDialogIv;
    this.exampleMi = exampleMi;
    this.exampleTv = exampleTv;
    this.exampleVp = exampleVp;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeMenuLl = homeMenuLl;
    this.homeMenuLl2 = homeMenuLl2;
    this.homeTitleIv = homeTitleIv;
    this.homeToolBar = homeToolBar;
    this.hotMenuRv = hotMenuRv;
    this.ivHotCopy = ivHotCopy;
    this.ivShortNarrate = ivShortNarrate;
    this.ivShortSecond = ivShortSecond;
    this.ivShortTweets = ivShortTweets;
    this.ivWork = ivWork;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind received, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, not the layout
    // root, and bind would then search the wrong tree. When attaching is asked for, addView does
    // it after inflation.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it names exactly the view that was not
    // found.
    int id;
    // A break anywhere in this block jumps past the return to the error path below. Later lookups
    // are then skipped, so only the first missing id is reported.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it. The result is assigned to the declared type without a check.
      ConvenientBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      CoordinatorLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.creation_collapsing_tool_bar;
      CollapsingToolbarLayout creationCollapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (creationCollapsingToolBar == null) {
        break missingId;
      }

      id = R.id.declaration_dialog_iv;
      ImageView declarationDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (declarationDialogIv == null) {
        break missingId;
      }

      id = R.id.example_mi;
      MagicIndicator exampleMi = ViewBindings.findChildViewById(rootView, id);
      if (exampleMi == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.example_vp;
      ViewPager exampleVp = ViewBindings.findChildViewById(rootView, id);
      if (exampleVp == null) {
        break missingId;
      }

      id = R.id.home_app_bar_layout;
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.home_menu_ll;
      LinearLayout homeMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuLl == null) {
        break missingId;
      }

      // Example: if home_menu_ll2 is missing, the ten lookups before it succeed, id becomes
      // R.id.home_menu_ll2, and the exception message names that resource.
      id = R.id.home_menu_ll2;
      LinearLayout homeMenuLl2 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuLl2 == null) {
        break missingId;
      }

      id = R.id.home_title_iv;
      ImageView homeTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleIv == null) {
        break missingId;
      }

      id = R.id.home_tool_bar;
      Toolbar homeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolBar == null) {
        break missingId;
      }

      id = R.id.hot_menu_rv;
      RecyclerView hotMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (hotMenuRv == null) {
        break missingId;
      }

      id = R.id.iv_hot_copy;
      ImageView ivHotCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCopy == null) {
        break missingId;
      }

      id = R.id.iv_short_narrate;
      ImageView ivShortNarrate = ViewBindings.findChildViewById(rootView, id);
      if (ivShortNarrate == null) {
        break missingId;
      }

      id = R.id.iv_short_second;
      ImageView ivShortSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivShortSecond == null) {
        break missingId;
      }

      id = R.id.iv_short_tweets;
      ImageView ivShortTweets = ViewBindings.findChildViewById(rootView, id);
      if (ivShortTweets == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twenty views exist and the binding can be
      // built.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The FrameLayout cast throws ClassCastException if
      // the inflated root is some other layout type.
      return new FragmentHomeNewBinding((FrameLayout) rootView, bannerView, bgIv, contentCl,
          creationCollapsingToolBar, declarationDialogIv, exampleMi, exampleTv, exampleVp,
          homeAppBarLayout, homeMenuLl, homeMenuLl2, homeTitleIv, homeToolBar, hotMenuRv, ivHotCopy,
          ivShortNarrate, ivShortSecond, ivShortTweets, ivWork, titleView);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
