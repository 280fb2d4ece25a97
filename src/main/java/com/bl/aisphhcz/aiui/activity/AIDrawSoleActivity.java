/*
 * Shows one drawing screen chosen by the integer extra "key": 0 shows a text-to-image fragment
 * built from the "key2" parcelable, 1 shows an image-to-image fragment, and any other value uses
 * the "KEY_TITLE" title, a year-end background and a fragment built from the "key3" and "key4"
 * lists. Each branch first looks for a fragment already registered under its tag and creates one
 * only when none is found, then replaces the content container with it in a single transaction.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.fragment.AiTextToImageFragment;
import com.bl.aisphhcz.ui.fragment.ImageToImageFragment;
import com.bl.aisphhcz.ui.fragment.AIDrawTextToImageFragment;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import app.binding.ActivityFragmentBinding;

public class AIDrawSoleActivity extends BaseVBActivity<ActivityFragmentBinding> {

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .titleBar(getBinding().includeTitle.rootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(16)
                .init();
        Intent intent = getIntent();
        String title = intent.getStringExtra("KEY_TITLE");
        // A missing "key" extra defaults to 0, so an intent without it opens the text-to-image
        // branch.
        int key = intent.getIntExtra("key", 0);
        AiDrawInfo2 aiDrawInfo = intent.getParcelableExtra("key2");
        ArrayList labelBeans = intent.getParcelableArrayListExtra("key3");
        ArrayList aiDrawInfos = intent.getParcelableArrayListExtra("key4");
        setupBackButton();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (key == 0) {
            setTitleText("文生图");
            // Reusing a fragment found by tag keeps one already held by the fragment manager (for
            // example, after the activity is recreated) instead of stacking a second copy.
            currentFragment = fragmentManager.findFragmentByTag("AiDrawTextToImageFragment");
            if (currentFragment == null) {
                currentFragment = AIDrawTextToImageFragment.newInstance(aiDrawInfo);
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawTextToImageFragment");
        } else if (key == 1) {
            // 图生图
            setTitleText("图生图");
            currentFragment = fragmentManager.findFragmentByTag("AiDrawImageToImageFragment");
            if (currentFragment == null) {
                currentFragment = new ImageToImageFragment();
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawImageToImageFragment");
        } else {
            // Only this branch takes its title from the intent, so a missing "KEY_TITLE" extra
            // passes null here.
            setTitleText(title);
            getBinding().bgIv.setBackgroundResource(R.mipmap.bg_title_year_end);
            currentFragment = fragmentManager.findFragmentByTag("AiDrawTextToImageYearEndFragment");
            if (currentFragment == null) {
                currentFragment = AiTextToImageFragment.newInstance(labelBeans, aiDrawInfos);
            }
            transaction.replace(R.id.content_fl, currentFragment, "AiDrawTextToImageYearEndFragment");
        }
        // commit() schedules the replacement on the main thread rather than running it
        // immediately.
        transaction.commit();
    }

    /**
     * Assigned on every branch of initView to the fragment placed in content_fl.
     */
    private Fragment currentFragment;
}
