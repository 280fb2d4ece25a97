/*
 * Builds the home screen from three sources: a grid of hot tools read from DataManager, tabbed
 * example pages fetched over the network, and a banner that appears only when configuration
 * enables it. onCreateView looks up the views, wires their click listeners and captures the host
 * activity, then initUi fills each section. Grid taps are dispatched by each menu item's numeric
 * id. Taps on the fixed image views all pass through onToolClick, which dispatches by view id. The
 * titles and fragments lists are shared state that the network callback clears and refills as
 * parallel lists.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.main.AIScriptDetailActivity;
import com.bl.aisphhcz.aiui.activity.main.CheckWordsActivity;
import com.bl.aisphhcz.aiui.activity.main.OriginalActivity;
import com.bl.aisphhcz.aiui.activity.tools.AICopyWritingActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFaceActivity;
import com.bl.aisphhcz.aiui.activity.tools.CartoonTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarListActivity;
import com.bl.aisphhcz.aiui.activity.tools.MakeMoneyActivity;
import com.bl.aisphhcz.aiui.activity.tools.MontageTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoAudioExtractionActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCoverActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCutActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoInnovationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveAudioActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoSecondCreationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoStitchingActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoTailorActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.ui.adapter.BannerImageHolder;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.HomeIndicatorAdapter2;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.HomeExampleTabAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ImageTextAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean4;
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
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bl.aisphhcz.network.NetCallbacks;
import app.log.DebugLogger;

/**
 * 首页：热门工具、横幅和范例列表。
 */
public class HomeFragment extends BaseFragment {

    /**
     * Source of the TextBean that onMenuItemClick looks up by position, so it must be the same
     * adapter that is attached to hotMenuRv.
     */
    private ImageTextAdapter hotMenuAdapter;
    private ImageTextAdapter toolAdapter;
    private RecyclerView hotMenuRv;

    private MagicIndicator exampleIndicator;
    private ViewPager examplePager;
    private FragmentTabAdapter pagerAdapter = null;
    private HomeIndicatorAdapter2 navigatorAdapter;
    private MyCommonNavigator navigator = null;
    private HomeExampleTabAdapter   exampleAdapter;

    private ConvenientBanner       banner;
    /**
     * Tab labels for the example indicator, parallel to fragments: entry i names page i. It is not
     * final because callers may replace it, but onSuccess only clears and refills it.
     */
    private List<String>           titles    = new ArrayList<>();
    /**
     * The list reference is final, but its contents are replaced on every example response. The
     * same list object is handed to the pager adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private View shortTweetsView;
    private View shortSecondView;
    private View shortNarrateView;
    private View hotCopyView;
    private View declarationView;
    private View homeTitleView;
    private View workView;

    private Toolbar homeToolbar;
    /**
     * Assigned by casting getActivity() in onCreateView, so the fragment must be hosted by
     * MainActivity or the cast throws ClassCastException. It is only read when menu id 22 is
     * tapped.
     */
    MainActivity mainActivity;
    private View titleView;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_new, null);
        // Must run before initUi, because every init step reads the view fields that bindViews
        // assigns.
        bindViews(rootView);
        RxBus.get().register(this);
        // Captured before initUi so that it is already set when any menu click can arrive.
        mainActivity = (MainActivity)getActivity();

        initUi();
        return rootView;
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.title_view);
        hotMenuRv = rootView.findViewById(R.id.hot_menu_rv);
        banner = rootView.findViewById(R.id.banner_view);
        exampleIndicator = rootView.findViewById(R.id.example_mi);
        examplePager = rootView.findViewById(R.id.example_vp);
        homeToolbar = rootView.findViewById(R.id.home_tool_bar);
        shortTweetsView = rootView.findViewById(R.id.iv_short_tweets);
        shortSecondView = rootView.findViewById(R.id.iv_short_second);
        shortNarrateView = rootView.findViewById(R.id.iv_short_narrate);
        hotCopyView = rootView.findViewById(R.id.iv_hot_copy);
        declarationView = rootView.findViewById(R.id.declaration_dialog_iv);
        homeTitleView = rootView.findViewById(R.id.home_title_iv);
        workView = rootView.findViewById(R.id.iv_work);

        // Each lambda calls its own handler, and every handler forwards the same view to
        // onToolClick. What a tap does therefore depends only on the clicked view's id.
        shortTweetsView.setOnClickListener(v -> onShortTweetsClick(v));
        shortSecondView.setOnClickListener(v -> onShortSecondClick(v));
        shortNarrateView.setOnClickListener(v -> onShortNarrateClick(v));
        hotCopyView.setOnClickListener(v -> onHotCopyClick(v));
        declarationView.setOnClickListener(v -> onDeclarationClick(v));
        homeTitleView.setOnClickListener(v -> onHomeTitleClick(v));
        workView.setOnClickListener(v -> onWorkClick(v));
    }


    /**
     * loadExamples only starts an asynchronous request, so the pager and indicator stay empty
     * until its callback runs. The banner is set up synchronously right after.
     */
    private void initUi() {
        initTitleBar(homeToolbar);
        initHotMenu();
        loadExamples();
        initBanner();

    }

    /**
     * 热门工具
     */
    private void initHotMenu() {
        hotMenuAdapter = new ImageTextAdapter(R.layout.item_home_hot_menu);
        // The ids carried by these items select the branch in onMenuItemClick, so list content and
        // switch cases must agree.
        hotMenuAdapter.setList(DataManager.getInstance().getHomeMenuAll());
        hotMenuAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onMenuItemClick(baseQuickAdapter,view,position));
        hotMenuRv.setAdapter(hotMenuAdapter);
        // Five columns: for example, 12 items lay out as rows of 5, 5 and 2.
        hotMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 5));
    }

    /**
     * 加载范例
     */
    private void loadExamples() {
        DebugLogger.d("initExample");

        // The map is serialised to a JSON string and sent as the body of request "1209". Keys and
        // values go out exactly as written here.
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "andsphhcz");
        params.put("curr_version", "2");
        String jsonParams = GsonUtils.beanToJson(params);

        HttpClient.sendRequest(getContext(), "1209", jsonParams, new NetCallbacks.ResponseCallback() {

            // Runs after the request returns and uses requireContext, the child fragment manager
            // and bound views, so it needs the fragment to still be attached with its view
            // created; an answer that comes after the view is gone is dropped.
            @Override
            public void onSuccess(String result) {
                if (getView() == null) return;
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds HomeExampleBean objects instead of generic maps.
                BaseNetListBean4<HomeExampleBean> responseBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean4<HomeExampleBean>>() {}.getType());
                // Titles and fragments are refilled in the same pass and in response order, so
                // titles.get(i) always labels page i; the two lists must stay the same length.
                titles.clear();
                fragments.clear();
                // Each entry yields one tab and one page. For example, three entries give titles
                // [a, b, c] and three ExampleFragments at pages 0, 1 and 2, each created from its
                // entry's id.
                for (HomeExampleBean bean : responseBean.getData()) {
                    titles.add(bean.getName());
                    fragments.add(ExampleFragment.newInstance(bean.getId()));
                }

                // A new adapter is built on each response. It uses the child fragment manager, so
                // the example pages are nested in this fragment's lifecycle.
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);
                pagerAdapter.setFragments(fragments);
                examplePager.setAdapter(pagerAdapter);
                // Setting the limit to the page count keeps every page alive. With 4 pages, a
                // limit of 4 covers all neighbours of any page, so none is destroyed while
                // swiping. ViewPager raises values below 1 to 1.
                examplePager.setOffscreenPageLimit(fragments.size());
                examplePager.setCurrentItem(0);

                // This local navigator shadows the field of the same name. The indicator gets a
                // freshly built navigator whose title adapter is given both the pager and the
                // titles.
                MyCommonNavigator navigator = new MyCommonNavigator(requireContext());
                navigator.setSkimOver(true);
                PagerTitleAdapter titleAdapter = new HomeIndicatorAdapter2();
                titleAdapter.setViewPager(examplePager);
                titleAdapter.addTitleList(titles);
                navigator.setAdapter(titleAdapter);
                exampleIndicator.setNavigator(navigator);
                // Forwards the pager's scroll and selection events to the indicator, so the
                // highlighted tab follows swipes.
                ViewPagerHelper.bind(exampleIndicator, examplePager);


            }
        });
    }

    private void initBanner() {
        // Holds a drawable resource id rather than a URL. With one entry the banner has a single
        // page.
        List<Integer> urlList = new ArrayList<>();
        // When the flag is off, the banner is only hidden: no pages, indicator or auto-turning are
        // set up.
        if(ConfigManager.getInstance().isBannerEnabled()){
            urlList.add(R.mipmap.ic_home_banner_new);
            // The chain sets the two indicator drawables (normal and focused), centres them, hides
            // the point view, enables looping, and auto-advances every 3 * 1000 = 3000 ms.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new BannerImageHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }
            }, urlList)
                    .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(false)
                    .setCanLoop(true)
                    .startTurning(3 * 1000);
            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position is ignored, so every banner page opens MakeMoneyActivity.
                    startActivity(new Intent(requireActivity(), MakeMoneyActivity.class));
                }
            });
            banner.setVisibility(View.VISIBLE);
        }else {
            banner.setVisibility(View.GONE);
        }

    }


    /**
     * Dispatches on the item's id, not its position, so reordering the menu list does not change
     * what each item opens. Ids with no case (for example 5, 6, 10 or 16) do nothing. Id 9 opens
     * AIScriptDetailActivity through its start helper with a fixed title. Id 22 switches the
     * host's tab instead of starting an activity.
     */
    private void onMenuItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Looks up the tapped item in hotMenuAdapter by the position the listener reports.
        TextBean menuBean = hotMenuAdapter.getItem(position);
        DebugLogger.d(menuBean.title);
        switch (menuBean.id) {
            case 1:// 音频配图
                startActivity(new Intent(requireContext(), AudioFaceActivity.class));
                break;
            case 2:// 视频拼接
                startActivity(new Intent(requireContext(), VideoStitchingActivity.class));
                break;
            case 3: // 视频格式转换
                startActivity(new Intent(requireContext(), VideoFormatActivity.class));
                break;
            case 4: // 检测敏感词
                startActivity(new Intent(requireContext(), CheckWordsActivity.class));
                break;
            case 7: // 视频封面
                startActivity(new Intent(requireContext(), VideoCoverActivity.class));
                break;
            case 8: // 视频音频提取
                startActivity(new Intent(requireContext(), VideoAudioExtractionActivity.class));
                break;
            case 9: // AI文稿
                AIScriptDetailActivity.start(requireActivity(), "自由编写");
                break;
            case 11:// 视频剪切
                startActivity(new Intent(requireContext(), VideoTailorActivity.class));
                break;
            case 12:// 爆款提取文案
                startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
                break;
            case 13:// 视频去音频
                startActivity(new Intent(requireContext(), VideoRemoveAudioActivity.class));
                break;
            case 14:
                startActivity(new Intent(requireContext(), LuxuryCarListActivity.class));
                break;
            case 15:// 去除链接视频水印
                startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
                break;
            case 17: //   视频去字幕
                startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
                break;
            case 18://   AI文案改写
                startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
                break;
            case 19: //   原创助手
                startActivity(new Intent(requireContext(), OriginalActivity.class));
                break;
            case 20: // 视频加背景
                startActivity(new Intent(requireContext(), VideoBackdropAddActivity.class));
                break;
            case 21: // 视频裁剪
                startActivity(new Intent(requireContext(), VideoCutActivity.class));
                break;
                // Relies on mainActivity, which was captured in onCreateView.
                case 22:
                mainActivity.showToolsTab();
                break;
        }
    }

    /**
     * Maps view ids to destinations. Both the declaration icon and the home title open the same
     * declaration dialog. A view whose id matches no branch is ignored.
     */
    private void onToolClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_work) {
            startActivity(new Intent(getActivity(), WorkActivity.class));
        } else if (id == R.id.iv_short_tweets) {
            startActivity(new Intent(requireActivity(), CartoonTweetActivity.class));
        } else if (id == R.id.iv_short_second) {
            startActivity(new Intent(requireContext(), VideoSecondCreationActivity.class));
        } else if (id == R.id.iv_short_narrate) {
            startActivity(new Intent(requireActivity(), MontageTweetActivity.class));
        } else if (id == R.id.iv_hot_copy) {
            startActivity(new Intent(requireActivity(), VideoInnovationActivity.class));
        } else if (id == R.id.declaration_dialog_iv || id == R.id.home_title_iv) {
            DialogUtils.showDeclarationDialog(requireActivity());
        }
    }

   /**
    * This wrapper and the six below it each forward the clicked view unchanged, so one id check in
    * onToolClick serves all seven listeners.
    */
   private void onShortTweetsClick(View view){
        onToolClick(view);
   }

    private void onShortSecondClick(View view){
        onToolClick(view);
   }

    private void onShortNarrateClick(View view){
        onToolClick(view);
    }

    private void onHomeTitleClick(View view){
        onToolClick(view);
    }

    private void onWorkClick(View view){
        onToolClick(view);
    }

    private void onHotCopyClick(View view) {
        onToolClick(view);
    }

    private void onDeclarationClick(View view){
        onToolClick(view);
    }

}
