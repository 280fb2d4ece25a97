/*
 * Shows a single-tab screen whose one page is a MaterialFragment inside a ViewPager, with a
 * sliding tab strip as the header. GSYVideoManager follows the activity lifecycle: back leaves
 * window fullscreen first, pause and resume are forwarded to it, and all videos are released on
 * destroy.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.fragment.MaterialFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class LocalMaterialActivity extends BaseActivity {

  private LinearLayout titleLayout;
  private SlidingTabLayout tabLayout;
  private ViewPager viewPager;
  private FragmentTabAdapter pagerAdapter;
  /**
   * SlidingTabLayout pairs titles with pages by index, so there is one title for the one fragment
   * added in initView.
   */
  private String[] titles = {"素材库"};
  private ArrayList<Fragment> fragments = new ArrayList<>();

  public static void start(Context context) {
    Intent intent = new Intent(context, LocalMaterialActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_local_material;
  }

  private void bindViews() {
    titleLayout = findViewById(R.id.title_layout);
    tabLayout = findViewById(R.id.m_slide_tab);
    viewPager = findViewById(R.id.viewpager);
  }

  @Override
  protected void initView() {
    bindViews();

    setupTitleBarDark(titleLayout);

    // The argument 1 is passed straight to MaterialFragment.newInstance.
    fragments.add(MaterialFragment.newInstance(1));
    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
    pagerAdapter.setFragments(fragments);

    viewPager.setAdapter(pagerAdapter);
    // With only one page, a limit of 2 keeps every page alive anyway.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(0);

    tabLayout.setViewPager(viewPager, titles);
  }

  @Override
  public void onBackPressed() {
    //  监听全屏播放
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and releases every video the manager holds, including ones
    // started by the fragment.
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with GSYVideoManager.onResume in onResume.
    GSYVideoManager.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    GSYVideoManager.onResume();
  }
}
