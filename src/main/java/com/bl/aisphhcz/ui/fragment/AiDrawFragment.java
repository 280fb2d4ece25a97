/*
 * Builds the AI drawing home page once its view binding is ready. initViews caches the bound
 * views, styles the toolbar, starts a looping four-image banner and wires the draw button to open
 * AIDrawActivity. Tabs come from the server: request "1194" returns paint types, and each type
 * becomes a title and an AiDrawListFragment keyed by its id. Only after that response does the
 * ViewPager get its adapter and the MagicIndicator its navigator.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.AIDrawActivity;
import com.bl.aisphhcz.ui.adapter.BannerImageHolder;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.HomeIndicatorAdapter2;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.SampleModelPaintTypeBean;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.widget.MyCommonNavigator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import app.binding.FragmentAiDrawBinding;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class AiDrawFragment extends BaseBindingFragment<FragmentAiDrawBinding> {

    AppBarLayout appBarLayout;
    ViewPager viewPager;
    ConvenientBanner banner;
    private FragmentTabAdapter pagerAdapter;
    ImageView drawButton;
    Toolbar toolbar;
    MagicIndicator magicIndicator;

    /**
     * Parallel lists: index i of tabTitles is the title of tabFragments at index i. Both are
     * cleared on each successful response, so a repeated response replaces the tabs rather than
     * appending to them.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();

    private void bindClicks() {
        getBinding().rlDraw.setOnClickListener(this::openDrawActivity);
    }

    private void initViews() {
        appBarLayout = getBinding().homeAppBarLayout;
        toolbar = getBinding().homeToolBar;
        magicIndicator = getBinding().magicIndicator;
        banner = getBinding().bannerView;
        viewPager = getBinding().homeViewPager;

        applyTitleBarStyle(toolbar, true);

        // Uses the child fragment manager so the tab pages are nested in this fragment. The
        // adapter starts empty and gets its fragments only in loadTabs.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);

        // The request is asynchronous, so the banner and click setup below run without waiting for
        // the tabs.
        loadTabs();
        setupBanner();
        bindClicks();
    }

    private void setupBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_draw_banner_1);
        list.add(R.mipmap.ic_draw_banner_2);
        list.add(R.mipmap.ic_draw_banner_3);
        list.add(R.mipmap.ic_draw_banner_4);

        // Each resource id in the list is shown through an item_banner view held by a
        // BannerImageHolder. The banner loops and advances every 3000 ms, and its indicator dots
        // are hidden even though their drawables are set.
        banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }

                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerImageHolder(itemView);
                    }
                }, list)
                .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(false)
                .setCanLoop(true)
                .startTurning(3000L);

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

            }
        });
    }

    private void loadTabs() {
        HttpClient.sendRequest(requireContext(), "1194", "",  new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the generic type
                // BaseNetBean<List<SampleModelPaintTypeBean>>, which would otherwise be lost to
                // erasure.
                final BaseNetBean<List<SampleModelPaintTypeBean>> basicNet = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<SampleModelPaintTypeBean>>>() {
                }.getType());
                // Only a null parse result is treated as bad data. In that case the same toast as
                // a request failure is shown.
                if (basicNet != null) {
                    tabTitles.clear();
                    tabFragments.clear();
                    for (int i = 0; i < basicNet.getList().size(); i++) {
                        tabTitles.add(basicNet.getList().get(i).getType_name());
                    }
                    // tabTitles has exactly one entry per list item, so index i pairs each title
                    // with the id of the same paint type.
                    for (int i = 0; i < tabTitles.size(); i++) {
                        final AiDrawListFragment drawListFragment = AiDrawListFragment.newInstance(basicNet.getList().get(i).getId());
                        tabFragments.add(drawListFragment);
                    }
                    pagerAdapter.setFragments(tabFragments);
                    viewPager.setAdapter(pagerAdapter);
                    // The limit equals the tab count, so every tab fragment is kept alive. For
                    // example, with 5 tabs the limit is 5 and no page is torn down while swiping.
                    viewPager.setOffscreenPageLimit(tabFragments.size());
                    viewPager.addOnPageChangeListener(pageChangeListener);


                    final MyCommonNavigator navigator = new MyCommonNavigator(requireContext());
                    navigator.setSkimOver(true);
                    // The title adapter is given the same pager and the same title list, so
                    // indicator entries line up with pager pages.
                    final PagerTitleAdapter titleAdapter = new HomeIndicatorAdapter2();
                    titleAdapter.setViewPager(viewPager);
                    titleAdapter.addTitleList(tabTitles);

                    navigator.setAdapter(titleAdapter);

                    magicIndicator.setNavigator(navigator);
                    // Forwards the pager's scroll and selection events to the indicator so its
                    // highlight follows swipes.
                    ViewPagerHelper.bind(magicIndicator, viewPager);
                } else {
                    showToast("数据异常");
                }
            }

            @Override
            public void onFailed(String message) {
                showToast("数据异常");
            }
        });
    }

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewPager.setCurrentItem(position);
        }
    };

    /**
     * Reached through the method reference in bindClicks. The clicked view is not used, and every
     * tap starts a new AIDrawActivity.
     */
    private void openDrawActivity(View view) {
        final Intent intent = new Intent(requireActivity(), AIDrawActivity.class);
        startActivity(intent);
    }

    /**
     * Sole entry point for view setup: initViews reads getBinding(), so it must run only after the
     * binding exists.
     */
    @Override
    protected void onBindingReady() {
        initViews();
    }
}
