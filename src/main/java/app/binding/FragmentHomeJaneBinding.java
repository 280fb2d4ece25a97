/*
 * Binds the fragment_home_jane layout to typed final fields, one per required child: a coordinator
 * layout, an app bar with a collapsing toolbar and toolbar, a banner, an indicator with a view
 * pager, two recycler lists, nine images and three plain views. The inflate overloads build the
 * tree and pass it to bind. bind looks up all twenty-three children by id in a fixed order and
 * either passes them to the private constructor or throws, naming the first id it could not find.
 * Nothing is reassigned after construction, so each binding belongs to a single inflated tree.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bl.painting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeJaneBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; bind casts the view it is given to this type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView cartoonTweetImage;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView declarationDialogImage;

  @NonNull
  public final MagicIndicator exampleIndicator;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ViewPager exampleViewPager;

  @NonNull
  public final ImageView explosiveCopyImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout homeMenuLayout;

  @NonNull
  public final ImageView homeTitleImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView hotMenuList;

  @NonNull
  public final ImageView makeMoneyStrategyImage;

  @NonNull
  public final ImageView memeTweetImage;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ImageView mixUpTweetsImage;

  @NonNull
  public final ImageView photoTweetImage;

  /**
   * titleView, firstView and secondView are typed as plain View, so bind checks only that a view
   * exists under each id, whatever its class.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public static FragmentHomeJaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeJaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater still derives layout
    // params from parent but returns the inflated root itself rather than the parent. That root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_jane, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentHomeJaneBinding(@NonNull FrameLayout rootView,
      @NonNull ConvenientBanner bannerView,
      @NonNull ImageView backgroundImage,
      @NonNull ImageView cartoonTweetImage,
      @NonNull CoordinatorLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView declarationDialogImage,
      @NonNull MagicIndicator exampleIndicator, @NonNull TextView exampleText,
      @NonNull ViewPager exampleViewPager,
      @NonNull ImageView explosiveCopyImage,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout homeMenuLayout, @NonNull ImageView homeTitleImage,
      @NonNull Toolbar toolbar, @NonNull RecyclerView hotMenuList,
      @NonNull ImageView makeMoneyStrategyImage,
      @NonNull ImageView memeTweetImage, @NonNull RecyclerView menuList,
      @NonNull ImageView mixUpTweetsImage,
      @NonNull ImageView photoTweetImage, @NonNull View titleView,
      @NonNull View firstView, @NonNull View secondView) {
    // Only bind calls this constructor, and only after every lookup succeeded, so each field holds
    // a non-null view as annotated.
    this.root = rootView;
    this.bannerView = bannerView;
    this.backgroundImage = backgroundImage;
    this.cartoonTweetImage = cartoonTweetImage;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.declarationDialogImage = declarationDialogImage;
    this.exampleIndicator = exampleIndicator;
    this.exampleText = exampleText;
    this.exampleViewPager = exampleViewPager;
    this.explosiveCopyImage = explosiveCopyImage;
    this.appBarLayout = appBarLayout;
    this.homeMenuLayout = homeMenuLayout;
    this.homeTitleImage = homeTitleImage;
    this.toolbar = toolbar;
    this.hotMenuList = hotMenuList;
    this.makeMoneyStrategyImage = makeMoneyStrategyImage;
    this.memeTweetImage = memeTweetImage;
    this.menuList = menuList;
    this.mixUpTweetsImage = mixUpTweetsImage;
    this.photoTweetImage = photoTweetImage;
    this.titleView = titleView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeJaneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips straight to the throw after it. For
    // example, if banner_view and bg_iv are found but cartoon_tweet_iv is not, the message names
    // cartoon_tweet_iv and no later id is checked.
    missingId: {
      id = R.id.banner_view;
      // The cast applies to whatever view has this id; a view of another class fails with
      // ClassCastException, not the missing-view message.
      ConvenientBanner bannerView = (ConvenientBanner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cartoon_tweet_iv;
      ImageView cartoonTweetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartoonTweetImage == null) {
        break missingId;
      }

      id = R.id.content_cl;
      CoordinatorLayout contentLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.creation_collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.declaration_dialog_iv;
      ImageView declarationDialogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (declarationDialogImage == null) {
        break missingId;
      }

      id = R.id.example_mi;
      MagicIndicator exampleIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (exampleIndicator == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.example_vp;
      ViewPager exampleViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (exampleViewPager == null) {
        break missingId;
      }

      id = R.id.explosive_copy_iv;
      ImageView explosiveCopyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (explosiveCopyImage == null) {
        break missingId;
      }

      id = R.id.home_app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_menu_ll;
      LinearLayout homeMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMenuLayout == null) {
        break missingId;
      }

      id = R.id.home_title_iv;
      ImageView homeTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTitleImage == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class, so a platform android.widget.Toolbar under
      // home_tool_bar would fail this cast.
      id = R.id.home_tool_bar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.hot_menu_rv;
      // Both list fields are RecyclerViews, told apart only by their ids, hot_menu_rv and menu_rv.
      RecyclerView hotMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hotMenuList == null) {
        break missingId;
      }

      id = R.id.make_money_strategy_iv;
      ImageView makeMoneyStrategyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (makeMoneyStrategyImage == null) {
        break missingId;
      }

      id = R.id.meme_tweet_iv;
      ImageView memeTweetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (memeTweetImage == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.mix_up_tweets_iv;
      ImageView mixUpTweetsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mixUpTweetsImage == null) {
        break missingId;
      }

      id = R.id.photo_tweet_iv;
      ImageView photoTweetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoTweetImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      // No cast for the three plain View fields; only presence is required.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_1;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view_2;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (nine ImageViews, two RecyclerViews, three Views), so a swapped pair would still compile
      // and bind the wrong view to a field. The root cast also requires a FrameLayout.
      return new FragmentHomeJaneBinding((FrameLayout) rootView, bannerView, backgroundImage,
          cartoonTweetImage, contentLayout, collapsingToolbar, declarationDialogImage,
          exampleIndicator, exampleText, exampleViewPager, explosiveCopyImage, appBarLayout,
          homeMenuLayout, homeTitleImage, toolbar, hotMenuList, makeMoneyStrategyImage,
          memeTweetImage, menuList, mixUpTweetsImage, photoTweetImage, titleView, firstView,
          secondView);
    }
    // getResourceName returns the package:type/entry form, so a missing view_2 is reported as
    // "Missing required view with ID: <package>:id/view_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
