/*
 * Hosts the copy-extraction screen as two swipeable tabs, a link fragment and a local-video
 * fragment, with a MagicIndicator title bar bound to the ViewPager. The starting tab comes from
 * the "key" int extra. While alive the activity is registered on RxBus and closes itself when a
 * "refresh" event of type "textChange" arrives, and it unregisters in onDestroy.
 */
package com.bl.aisphhcz.aiui.extract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.ExtractCopyIndicatorAdapter;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.MyCommonNavigator;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import app.log.DebugLogger;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class ExtractCopyActivity extends AudioBaseActivity {



    private TextView titleView;
    private View backView;

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;


    private LinearLayout rootLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_copy;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        viewPager = (ViewPager) findViewById(R.id.vp);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v -> onBackClick(v));
    }
    /**
     * Finishes only when the clicked view is the back button; onBackClick forwards here.
     */
    private void handleBackClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }

    }

    private void onBackClick(View v) {
        handleBackClick(v);
    }

    private int startIndex = 0;
    /**
     * Titles are matched to pages by index, so this order must follow the order fragments are
     * added in initView.
     */
    private String tabTitles[] = new String[]{"短视频链接", "本地音视频"};
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void initView() {
        bindViews();

        // Paired with unregister in onDestroy; without it onRefresh is never called.
        RxBus.get().register(this);

        titleView.setText("文案提取");
        Utils.setStatusBar(this, rootLayout);

        // Defaults to 0, the link tab; 1 opens the local-video tab.
        startIndex = getIntent().getIntExtra("key", 0);

        fragments.add(new ExtractCopyLinkFragment());
        fragments.add(new ExtractCopyVideoFragment());

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        adapter.setFragments(fragments);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startIndex);
        // A limit equal to the page count, here 2, keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());


        MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setSkimOver(true);
        PagerTitleAdapter titleAdapter = new ExtractCopyIndicatorAdapter();
        titleAdapter.setViewPager(viewPager);
        titleAdapter.addTitles(tabTitles);
        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);
        // The indicator is told the start page directly, because setCurrentItem above ran before
        // ViewPagerHelper.bind linked it to the pager.
        magicIndicator.onPageSelected(startIndex);
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish can be called directly; any other type, such as
     * "update_audio", is only logged.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog rxPayload) {

        String type = rxPayload.type;
        DebugLogger.d("onRefresh: " + type);

        if (type.equals("textChange")) {
            finish();
        }
    }



}
