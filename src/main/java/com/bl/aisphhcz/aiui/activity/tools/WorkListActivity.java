package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.extract.AudioBaseActivity;
import com.bl.aisphhcz.ui.fragment.WorkListFragment;
import com.bl.aisphhcz.ui.fragment.SecondCreationWorkListFragment;

public class WorkListActivity extends AudioBaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;

    /**
     * This initial value is overwritten in both branches before it is used, so it matters only as
     * a default.
     */
    private String fragmentTag = "WorkVideoRemoveSubtitlesFragment";
    private Fragment fragment;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleView.setText("我的作品");

        Intent intent = getIntent();
        // Stays 0 when there is no Intent or the extra is absent, which selects the
        // WorkListFragment branch.
        int key = 0;
        if (intent != null) {
            key = intent.getIntExtra("key", 0);
        }
        setupBackButton();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Any nonzero key, not only 1, selects SecondCreationWorkListFragment.
        if (key == 0) {
            fragmentTag = "WorkVideoRemoveSubtitlesFragment";
            // The two branches use distinct tags, so each lookup only finds a fragment of its own
            // type and the cast holds unless the tag is reused elsewhere.
            fragment = (WorkListFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new WorkListFragment();
            }
        } else {
            fragmentTag = "WorkVideoSecondCreationFragment";
            fragment = (SecondCreationWorkListFragment) fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new SecondCreationWorkListFragment();
            }
        }
        // Runs after either branch, with fragment and fragmentTag always assigned, so the tag
        // registered here matches the one the next lookup uses.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl, fragment, fragmentTag);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark_from_link;
    }
}
