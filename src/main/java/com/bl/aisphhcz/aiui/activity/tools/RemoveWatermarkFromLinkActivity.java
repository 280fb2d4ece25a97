/*
 * Hosts ExtractCopyLinkFragment under a dark title bar with a back button, after registering the
 * screen with RxBus. The fragment is created with the label "去水印-链接" and placed in the content
 * container under a fixed tag.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.extract.AudioBaseActivity;
import com.bl.aisphhcz.aiui.extract.ExtractCopyLinkFragment;
import com.hwangjr.rxbus.RxBus;

public class RemoveWatermarkFromLinkActivity extends AudioBaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private ExtractCopyLinkFragment fragment;
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
    }

    @Override
    protected void initView() {
        bindViews();
        RxBus.get().register(this);
        setupTitleBarDark(rootLayout);
        titleView.setText("视频链接去水印");
        setupBackButton();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An existing fragment found by its tag is reused, so a recreated activity does not build
        // a second instance.
        fragment = (ExtractCopyLinkFragment) fragmentManager.findFragmentByTag("ExtractCopyLinkFragment");
        if (fragment == null) {
            fragment = ExtractCopyLinkFragment.newInstance("去水印-链接");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl, fragment , "ExtractCopyLinkFragment");
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark_from_link;
    }
}
