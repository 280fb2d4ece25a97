/*
 * Anchor picker screen. The anchor types are loaded asynchronously from AnchorRepository. When
 * they arrive, a ViewPager is built with a favourites page plus one AnchorListFragment per type,
 * and it is tied to a SlidingTabLayout. A speed slider saves its value to AnchorRepository and
 * posts a "refresh" event of type "anchor". Cancel disables the repository, posts the same event
 * and closes the screen.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.fragment.AnchorListFragment;
import com.bl.aisphhcz.network.bean.AnchorTypes;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDubbingActivity extends BaseActivity {

    /**
     * Holds the speed slider's value, seeded from AnchorRepository in initView; the starting 50
     * applies only until then.
     */
    private int volume = 50;

    private List<String> tabTitles = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void onBackClicked(View v) {
        handleClick(v);
    }

    /**
     * Requires anchorTypes to be set, which is why it runs from the repository's onSuccess
     * callback. Titles and fragments are added in the same order, so tab i shows the title for
     * fragment i. For example, with three types there are four tabs: favourites at 0, then types 1
     * to 3.
     */
    private void setupTabs() {
        fragments.clear();
        tabTitles.add("收藏");
        // The favourites page is created with the key "0" ahead of every type page.
        fragments.add(AnchorListFragment.newInstance("0"));
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            String name = anchorTypes.getItems().get(i).getName();
            tabTitles.add(name);
        }
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            AnchorTypes.ItemsBean itemsBean = anchorTypes.getItems().get(i);
            fragments.add(AnchorListFragment.newInstance(itemsBean.getType()));
        }
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page created and retained while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // Opens on the first type instead of favourites; if there are no types, ViewPager limits
        // the index to the only page.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each page change, playback is stopped in every page, the newly selected one
                // included; the cast relies on every entry being an AnchorListFragment.
                for (int i = 0; i < fragments.size(); i++) {
                    ((AnchorListFragment) fragments.get(i)).stopPlayback();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onCancelClicked(View v) {
        handleClick(v);
    }

    /**
     * Back only closes the screen. Cancel first disables the repository and posts the "anchor"
     * refresh so listeners can react, then closes.
     */
    private void handleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.m_back_iv) {
            finish();
        } else if (vid == R.id.cancel_tv) {
            AnchorRepository.getInstance().setDisabled(true);
            RxBus.get().post("refresh", new CustomDialog("anchor"));
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectDubbingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dubbing;
    }

    private LinearLayout rootLayout;
    private TextView titleTv;
    private SeekBar speedSeekBar;
    private TextView speedTv;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        speedSeekBar = findViewById(R.id.sb_speed);
        speedTv = findViewById(R.id.tv_speed);
        tabLayout = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.viewpager);
        backView = findViewById(R.id.m_back_iv);
        cancelView = findViewById(R.id.cancel_tv);
        backView.setOnClickListener(this::onBackClicked);
        cancelView.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Returns the slider's latest value, which can be newer than the saved one until the finger
     * lifts.
     */
    public int getVolume() {
        return volume;
    }

    private View backView;
    private View cancelView;

    AnchorTypes anchorTypes;

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleTv.setText("主播选择");

        // Tabs are built only when this callback fires; until then the pager has no adapter.
        AnchorRepository.getInstance().getAnchorTypes(new AnchorRepository.AnchorTypesListener<AnchorTypes>() {
            @Override
            public void onSuccess(AnchorTypes anchorTypes) {
                SelectDubbingActivity.this.anchorTypes = anchorTypes;
                setupTabs();
            }
        });

        volume = AnchorRepository.getInstance().getAnchorSpeed();
        // The listener is not attached yet, so the label is set directly here instead of through
        // onProgressChanged.
        speedSeekBar.setProgress(volume);
        speedTv.setText(speedSeekBar.getProgress() + "");
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume = progress;
                speedTv.setText(volume + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once per drag, on release, then tells listeners the anchor settings
                // changed.
                AnchorRepository.getInstance().setAnchorSpeed(volume);
                RxBus.get().post("refresh", new CustomDialog("anchor"));
            }
        });
    }

    private FragmentTabAdapter pagerAdapter;

}
