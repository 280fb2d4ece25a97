/*
 * Shows the user's works screen by hosting a WorkFragment in the content_fl container. initView
 * binds the root layout and title, applies the dark title bar, sets the title text and back
 * button, and then runs the fragment transaction.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.extract.AudioBaseActivity;
import com.bl.aisphhcz.ui.fragment.WorkFragment;

public class WorkActivity extends AudioBaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;

    private String fragmentTag = "WorkFragment";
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
        setupBackButton();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTag = "WorkFragment";
        // Looks up a fragment already registered under this tag, so an existing instance is reused
        // rather than duplicated; the cast fails with ClassCastException if the tag holds a
        // different fragment type.
        fragment = (WorkFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new WorkFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever content_fl holds; the tag given here is the one the lookup
        // above searches for next time.
        transaction.replace(R.id.content_fl, fragment, fragmentTag);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work;
    }
}
