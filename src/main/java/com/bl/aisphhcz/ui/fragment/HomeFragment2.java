/*
 * Builds the home screen: it fills header images, two menu lists, an optional auto-scrolling
 * banner and a tabbed example pager, and turns each tap into a launch of another screen or a
 * dialog. onCreateView runs bindViews before initData, because every setup step in initData writes
 * into views that bindViews looks up. The eight header image clicks all go through
 * dispatchViewClick, which picks the target by the clicked view's id, while the two menus pick
 * their target by the numeric id of the tapped TextBean. The example tabs are built only when the
 * network request succeeds, so the pager stays empty until then.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.main.AIScriptDetailActivity;
import com.bl.aisphhcz.aiui.activity.main.CheckWordsActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmActivity;
import com.bl.aisphhcz.aiui.activity.main.OriginalActivity;
import com.bl.aisphhcz.aiui.activity.tools.AICopyWritingActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFaceActivity;
import com.bl.aisphhcz.aiui.activity.tools.CartoonTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.ChatTweetVBActivity;
import com.bl.aisphhcz.aiui.activity.tools.GraphicPictureActivity;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarListActivity;
import com.bl.aisphhcz.aiui.activity.tools.MakeMoneyActivity;
import com.bl.aisphhcz.aiui.activity.tools.MakeMoneyStrategyActivity;
import com.bl.aisphhcz.aiui.activity.tools.MontageTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.NovelFilmActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.ScrollingTweetsActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoAudioExtractionActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCoverActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoInnovationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveAudioActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoSecondCreationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoStitchingActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoTailorActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndTopicActivity;
import com.bl.aisphhcz.ui.adapter.BannerImageHolder;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.HomeIndicatorAdapter2;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ImageTextAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.widget.MyCommonNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;


import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.log.DebugLogger;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class HomeFragment2 extends BaseFragment {
    private View titleView;
    private View declarationDialogView;//免责声明
    private View homeTitleView;//首页引导图
    private View makeMoneyStrategyView;//赚钱攻略
    private View cartoonTweetView;//AI漫画
    private View mixUpTweetsView;//文案杂糅
    private View explosiveCopyView;//爆款仿写
    private View photoTweetView;//图文推文
    private View memeTweetView;//图文推文--梗图推文

    /**
     * Horizontal single-row list filled from DataManager.getHomeMenus() in setupTextMenu.
     */
    private RecyclerView menuRecyclerView;
    private com.bl.aisphhcz.aiui.adapter.recyclerview.HomeExampleTabAdapter cardAdapter;
    private ImageTextAdapter textMenuAdapter;

    /**
     * Five-column grid filled from DataManager.getBasicTools() in setupHotMenu.
     */
    private RecyclerView hotMenuRecyclerView;
    private ImageTextAdapter hotMenuAdapter;

    /**
     * Shown and set to auto-advance only when ConfigManager enables banners; otherwise it is
     * hidden in setupBanner.
     */
    private ConvenientBanner banner;

    private Toolbar toolbar;
    /**
     * 示例
     */
    private ViewPager examplePager;
    /**
     * These three are created in loadExamples before the request is sent, but they are only filled
     * and attached to the views in its success callback.
     */
    private FragmentTabAdapter examplePagerAdapter = null;
    private MagicIndicator exampleIndicator;
    private MyCommonNavigator navigator = null;
    private HomeIndicatorAdapter2 navigatorAdapter = null;

    // Shared click handler for the header image views
    private void dispatchViewClick(View view) {
        // Routing depends only on the view id, so a view whose id matches none of the eight
        // branches is ignored.
        int itemId = view.getId();

        if (itemId == R.id.declaration_dialog_iv) {
            DialogUtils.showDeclarationDialog(requireActivity());

        } else if (itemId == R.id.home_title_iv) {

            // The guide image opens the same disclaimer dialog as the declaration image.
            DialogUtils.showDeclarationDialog(requireActivity());

        } else if (itemId == R.id.make_money_strategy_iv) {
            startActivity(new Intent(requireActivity(), MakeMoneyStrategyActivity.class));

        } else if (itemId == R.id.cartoon_tweet_iv) {
            startActivity(new Intent(requireActivity(), CartoonTweetActivity.class));
        } else if (itemId == R.id.mix_up_tweets_iv) {
            startActivity(new Intent(requireActivity(), MontageTweetActivity.class));

        } else if (itemId == R.id.explosive_copy_iv) {
            // Opens the same screen as entry 5 of the text menu.
            startActivity(new Intent(requireActivity(), VideoInnovationActivity.class));

        } else if (itemId == R.id.photo_tweet_iv) {
            startActivity(new Intent(getActivity(), GraphicPictureActivity.class));
        } else if (itemId == R.id.meme_tweet_iv) {
            // Same intent as entry 8 of the text menu: NovelFilmActivity with the int extra "key"
            // set to 1.
            Intent intent = new Intent(getActivity(), NovelFilmActivity.class);
            intent.putExtra("key", 1);
            startActivity(intent);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public HomeFragment2() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_jane, null);

        bindViews(rootView);
        RxBus.get().register(this);
        // Must follow bindViews, since every setup step in initData reads fields that bindViews
        // assigns; run first, those fields would still be null.
        initData();

        return rootView;
    }

    /**
     * Looks up every view the fragment uses and attaches click handlers; a layout lacking any of
     * the eight header image ids would make the matching setOnClickListener call throw a
     * NullPointerException.
     */
    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.title_view);
        menuRecyclerView = rootView.findViewById(R.id.menu_rv);
        hotMenuRecyclerView = rootView.findViewById(R.id.hot_menu_rv);
        banner = rootView.findViewById(R.id.banner_view);
        exampleIndicator = rootView.findViewById(R.id.example_mi);
        examplePager = rootView.findViewById(R.id.example_vp);
        toolbar = rootView.findViewById(R.id.home_tool_bar);

        explosiveCopyView = rootView.findViewById(R.id.explosive_copy_iv);
        makeMoneyStrategyView = rootView.findViewById(R.id.make_money_strategy_iv);
        mixUpTweetsView = rootView.findViewById(R.id.mix_up_tweets_iv);
        declarationDialogView = rootView.findViewById(R.id.declaration_dialog_iv);
        homeTitleView = rootView.findViewById(R.id.home_title_iv);
        memeTweetView = rootView.findViewById(R.id.meme_tweet_iv);
        photoTweetView = rootView.findViewById(R.id.photo_tweet_iv);
        cartoonTweetView = rootView.findViewById(R.id.cartoon_tweet_iv);

        // Each header image gets its own method reference, but every one of those methods just
        // forwards to dispatchViewClick, which decides by view id.
        explosiveCopyView.setOnClickListener(this::onExplosiveCopyClick);
        makeMoneyStrategyView.setOnClickListener(this::onMakeMoneyStrategyClick);
        mixUpTweetsView.setOnClickListener(this::onMixUpTweetsClick);
        declarationDialogView.setOnClickListener(this::onDeclarationClick);
        homeTitleView.setOnClickListener(this::onHomeTitleClick);
        memeTweetView.setOnClickListener(this::onMemeTweetClick);
        photoTweetView.setOnClickListener(this::onPhotoTweetClick);
        cartoonTweetView.setOnClickListener(this::onCartoonTweetClick);
    }

    /**
     * Order: title bar, the two menus, then the example request and the banner. The request
     * completes asynchronously, so setupBanner runs before its result arrives.
     */
    private void initData() {
        initTitleBar(toolbar);
        setupTextMenu();
        setupHotMenu();

        loadExamples();
        setupBanner();
    }


    /**
     * Like the other on...Click handlers, this only forwards the view to dispatchViewClick.
     */
    private void onPhotoTweetClick(View view) {
        dispatchViewClick(view);
    }


    private void onCartoonTweetClick(View view) {
        dispatchViewClick(view);
    }


    private void setupBanner() {
        if (ConfigManager.getInstance().isBannerEnabled()) {
            List<Integer> imageList = new ArrayList<>();
            // With the year-end flag on, the pages are [banner3, banner1, banner2], otherwise
            // [banner1, banner2]; the year-end image goes first so the click handler can recognise
            // it by position 0.
            if (ConfigManager.getInstance().isYearEndEnabled()) {
                imageList.add(R.mipmap.ic_home_banner3);
            }

            imageList.add(R.mipmap.ic_home_banner1);
            imageList.add(R.mipmap.ic_home_banner2);

            // The creator tells the banner which item layout to inflate for each page, and
            // BannerImageHolder binds each Integer drawable id; the chain then sets the two
            // indicator dots (normal and focused), centres them, enables looping and auto-advances
            // every 3000 ms.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new BannerImageHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, imageList)
                    .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true)
                    .setCanLoop(true).startTurning(3000);

            banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The flag is read again at click time and must agree with the value used to
                    // build the list. Flag on: position 0 opens YearEndTopicActivity and positions
                    // 1 and 2 open MakeMoneyActivity. Flag off: positions 0 and 1 both open
                    // MakeMoneyActivity.
                    if (position == 0 && ConfigManager.getInstance().isYearEndEnabled()) {
                        startActivity(new Intent(requireActivity(), YearEndTopicActivity.class));
                    } else {
                        startActivity(new Intent(requireActivity(), MakeMoneyActivity.class));
                    }
                }
            });
            banner.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the banner's space from the layout, not just its drawing.
            banner.setVisibility(View.GONE);
        }
    }

    private void loadExamples() {
        DebugLogger.d("initExample");
        navigatorAdapter = new HomeIndicatorAdapter2();
        // The child fragment manager ties the tab fragments to this fragment's lifecycle; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches RESUMED,
        // while the others stay STARTED.
        examplePagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        navigator = new MyCommonNavigator(requireContext());
        // No parameters are sent; the empty map is serialised to JSON as the request body.
        HashMap<String, Object> params = new HashMap<>();
        // The request is sent with the application instance as context, and both outcomes arrive
        // in the callback below.
        HttpClient.sendRequest(BaseApplication.getInstance(), "1198", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onFailed(String result) {
                // A failure is only logged: the pager gets no adapter and the indicator gets no
                // navigator, so the example area stays empty.
                DebugLogger.d(result);
            }

            @Override
            public void onSuccess(String result) {
                DebugLogger.d("result.length()::" + result.length());
                // The TypeToken keeps the generic element type, so getData() returns
                // HomeExampleBean objects rather than generic maps.
                BaseNetBean<List<HomeExampleBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<HomeExampleBean>>>() {
                }.getType());

                List<String> titleList = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                // Builds two parallel lists in which title i labels fragment i; for example, beans
                // named A (id 5) and B (id 9) give titles [A, B] and ExampleFragments for ids 5
                // and 9, in that order.
                for (HomeExampleBean bean : baseNetBean.getData()) {
                    titleList.add(bean.getName());
                    fragments.add(ExampleFragment.newInstance(bean.getId()));
                }

                examplePagerAdapter.setFragments(fragments);

                examplePager.setAdapter(examplePagerAdapter);
                // A limit equal to the tab count keeps every tab's fragment alive once it is
                // created, so switching tabs does not rebuild them.
                examplePager.setOffscreenPageLimit(fragments.size());
                examplePager.setCurrentItem(0);
                // The navigator adapter receives the pager and the titles before it is handed to
                // the navigator, and the navigator is set on the indicator before
                // onPageSelected(0) highlights the first tab to match setCurrentItem(0).
                navigatorAdapter.setViewPager(examplePager);
                navigatorAdapter.addTitleList(titleList);
                navigator.setAdapter(navigatorAdapter);
                exampleIndicator.setNavigator(navigator);
                exampleIndicator.onPageSelected(0);
                navigator.setSkimOver(true);
                // Forwards the pager's scroll and selection events to the indicator, so it follows
                // swipes as well as taps.
                ViewPagerHelper.bind(exampleIndicator, examplePager);
            }
        });

    }

    private void setupHotMenu() {
        // Same adapter class as the text menu, with a different item layout.
        hotMenuAdapter = new ImageTextAdapter(R.layout.item_home_hot_menu);
        hotMenuAdapter.setList(DataManager.getInstance().getBasicTools());
        hotMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The item is fetched by position from this adapter, so the id used below is the
                // one DataManager gave that entry.
                TextBean bean = hotMenuAdapter.getItem(position);

                DebugLogger.d(bean.title);

                // ids of the entries supplied by DataManager.getBasicTools()
                switch (bean.id) {
                    // Ids 5 and 6 have no case here, and neither does any id above 17; tapping
                    // such an entry only logs its title.
                    case 1:
                        startActivity(new Intent(requireContext(), AudioFaceActivity.class));
                        break;

                    case 2:
                        startActivity(new Intent(requireContext(), VideoStitchingActivity.class));
                        break;

                    case 3:
                        startActivity(new Intent(requireContext(), VideoFormatActivity.class));
                        break;

                    case 4:
                        startActivity(new Intent(requireContext(), CheckWordsActivity.class));
                        break;

                    case 7:
                        startActivity(new Intent(requireContext(), VideoCoverActivity.class));
                        break;

                    case 8:
                        startActivity(new Intent(requireContext(), VideoAudioExtractionActivity.class));
                        break;

                    case 9:

                        // This entry uses AIScriptDetailActivity's own static start helper,
                        // passing the activity and a fixed label, instead of a plain intent.
                        AIScriptDetailActivity.start(requireActivity(), "自由编写");
                        break;

                    case 10:
                        startActivity(new Intent(requireContext(), OriginalActivity.class));
                        break;

                    case 11:
                        startActivity(new Intent(requireContext(), VideoTailorActivity.class));
                        break;

                    case 12:
                        startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
                        break;

                    case 13:
                        startActivity(new Intent(requireContext(), VideoRemoveAudioActivity.class));
                        break;

                    case 14:
                        startActivity(new Intent(requireContext(), LuxuryCarListActivity.class));
                        break;

                    case 15:
                        startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
                        break;

                    case 16:
                        startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
                        break;

                    case 17:
                        startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
                        break;
                }


            }
        });
        hotMenuRecyclerView.setAdapter(hotMenuAdapter);
        // Five columns: for example, 12 entries lay out as rows of 5, 5 and 2.
        hotMenuRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
    }

    private void setupTextMenu() {
        textMenuAdapter = new ImageTextAdapter(R.layout.item_image_text2);
        // Entries come from a different DataManager list than the hot menu, so the same id means a
        // different screen in each menu.
        textMenuAdapter.setList(DataManager.getInstance().getHomeMenus());
        textMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                DebugLogger.d(textMenuAdapter.getItem(position).title);
                // ids of the entries supplied by DataManager.getHomeMenus()
                switch (textMenuAdapter.getItem(position).id) {
                    // Ids 1 to 13 each open one screen, and any other id is ignored. Several
                    // entries repeat header images: 5 matches explosive copy, 6 photo tweet, 8
                    // meme tweet, 9 mix-up tweets and 10 the money strategy.
                    case 1:
                        startActivity(new Intent(requireContext(), ChatTweetVBActivity.class));

                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), ScrollingTweetsActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(requireContext(), OriginalActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
                        break;

                    case 5:
                        startActivity(new Intent(requireContext(), VideoInnovationActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(requireContext(), GraphicPictureActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(requireContext(), LuxuryCarListActivity.class));
                        break;

                    case 8:

                        // Built exactly like the meme tweet header image intent, including the
                        // extra "key" of 1.
                        Intent intent = new Intent(getActivity(), NovelFilmActivity.class);

                        intent.putExtra("key", 1);
                        startActivity(intent);

                        break;

                    case 9:
                        startActivity(new Intent(requireActivity(), MontageTweetActivity.class));
                        break;

                    case 10:
                        startActivity(new Intent(requireActivity(), MakeMoneyStrategyActivity.class));
                        break;

                    case 11:
                        startActivity(new Intent(getActivity(), GalleryFilmActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(requireContext(), VideoBackdropAddActivity.class));
                        break;

                    case 13:
                        startActivity(new Intent(requireContext(), VideoSecondCreationActivity.class));
                        break;
                }
            }
        });

        menuRecyclerView.setAdapter(textMenuAdapter);
        // Horizontal with reverseLayout false: entries scroll left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);
    }

    private void onExplosiveCopyClick(View view) {
        dispatchViewClick(view);

    }

    private void onMixUpTweetsClick(View view) {
        dispatchViewClick(view);
    }

    private void onMakeMoneyStrategyClick(View view) {
        dispatchViewClick(view);
    }

    private void onHomeTitleClick(View view) {
        dispatchViewClick(view);
    }

    private void onDeclarationClick(View view) {
        dispatchViewClick(view);
    }

    /**
     * The last of the eight forwarding handlers; the screen it opens is chosen in
     * dispatchViewClick from this view's id.
     */
    private void onMemeTweetClick(View view) {
        dispatchViewClick(view);
    }
}
