package com.bl.aisphhcz.aiui.activity;

import androidx.fragment.app.Fragment;

import com.bl.aisphhcz.ui.adapter.BackgroundTitleNavigatorAdapter;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.ui.fragment.AIDrawTextToImageFragment;
import com.bl.aisphhcz.ui.fragment.ImageToImageFragment;
import com.bl.aisphhcz.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.binding.ActivityAiDrawBinding;

/**
 * AI drawing: a tab strip over a pager of text to image and image to image.
 */
public class AIDrawActivity extends BaseVBActivity<ActivityAiDrawBinding> {

    /**
     * The order must match the fragments added in initView: index 0 is text to image and index 1
     * is image to image.
     */
    private final String[] titles = new String[]{"文生图", "图生图"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // The tab strip is the top of the screen, so it is the bar kept clear of the status bar.
        setupTitleBar(getBinding().magicIndicator);
        fragments.add(new AIDrawTextToImageFragment());
        fragments.add(new ImageToImageFragment());
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        fragmentTabAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(fragmentTabAdapter);
        getBinding().viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps both fragments alive, so switching tabs never
        // recreates them.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setSkimOver(true);
        PagerTitleAdapter titleAdapter = new BackgroundTitleNavigatorAdapter();
        titleAdapter.setViewPager(getBinding().viewPager);
        titleAdapter.addTitles(titles);
        navigator.setAdapter(titleAdapter);
        getBinding().magicIndicator.setNavigator(navigator);
        getBinding().magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
    }
}
