/*
 * Shows two tabs, one for short-video link extraction and one for local audio and video
 * extraction, each backed by a fragment in a ViewPager. initView binds the views, builds the
 * fragment list and its adapter, and then attaches a MagicIndicator title strip. The strip is
 * synchronised with the pager so that swipes and title taps stay in step.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.ui.adapter.BoldTitleNavigatorAdapter;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.fragment.LocalVideoExtractFragment;
import com.bl.aisphhcz.ui.fragment.ShortVideoExtractFragment;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class VideoInnovationActivity extends BaseActivity {
    /**
     * Titles are matched to pages by position, so their order must match the order in which
     * initView adds the fragments.
     */
    private final String[] titles = new String[]{"短视频链接", "本地音视频"};
    private View backButton;
    private ViewPager viewPager;
    private ViewGroup rootLayout;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private MagicIndicator magicIndicator;


    private void bindViews() {
        rootLayout = (ViewGroup) findViewById(R.id.m_root_ll);
        viewPager = (ViewPager) findViewById(R.id.vp);
        magicIndicator = findViewById(R.id.magic_indicator);
        backButton = findViewById(R.id.m_back_iv);
        backButton.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Only the back view gets this listener, so the id check always passes and the activity
     * closes.
     */
    private void onBackClick(View view) {

        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_innovation;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        fragments.add(new ShortVideoExtractFragment());
        fragments.add(new LocalVideoExtractFragment());
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        fragmentTabAdapter.setFragments(fragments);
        viewPager.setAdapter(fragmentTabAdapter);
        viewPager.setCurrentItem(0);
        // Setting the limit to the fragment count (2) keeps both pages alive, so switching tabs
        // does not recreate a fragment or lose its state.
        viewPager.setOffscreenPageLimit(fragments.size());
        MyCommonNavigator myCommonNavigator = new MyCommonNavigator(this);
        myCommonNavigator.setSkimOver(true);
        PagerTitleAdapter pagerTitleAdapter = new BoldTitleNavigatorAdapter();
        pagerTitleAdapter.setViewPager(viewPager);
        pagerTitleAdapter.addTitles(titles);
        myCommonNavigator.setAdapter(pagerTitleAdapter);
        magicIndicator.setNavigator(myCommonNavigator);
        // Marks the first title as selected to match setCurrentItem(0). After that,
        // ViewPagerHelper.bind forwards later page changes to the indicator.
        magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(this.magicIndicator, viewPager);
    }
}
