/*
 * Shows a contact page with a title, the service phone and email read from ConfigManager, and a
 * back view that closes the screen.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.Utils;

public class ContactActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView phoneView, mailView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    private View backView;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        phoneView = findViewById(R.id.phone_tv);
        mailView = findViewById(R.id.mail_tv);
        backView = findViewById(R.id.m_back_iv);
        // Clicks pass through onViewClick to onBackClicked, which finishes only for the back view
        // id.
        backView.setOnClickListener(this::onViewClick);
    }

    private void onBackClicked(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private void onViewClick(View v) {
        onBackClicked(v);
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this,rootLayout);
        titleView.setText("联系我们");
        phoneView.setText(ConfigManager.getInstance().getServicePhone());
        mailView.setText(ConfigManager.getInstance().getServiceEmail());
    }

}
