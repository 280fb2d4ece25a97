/*
 * Shows the PC-version page: the link text is loaded from ConfigManager when the view is built,
 * the copy button passes whatever linkText shows at click time to ClipboardHelper, and the back
 * icon finishes the activity.
 */
package com.bl.aisphhcz.aiui.activity;

import android.view.View;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.ConfigManager;

public class PCActivity extends BaseActivity {

    TextView pcNameText;
    TextView linkText;
    TextView copyLinkText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc;
    }

    private void onCopyClick(View v) {
        // The text is read at click time, so any later change to linkText is what gets copied.
        ClipboardHelper.getInstance().copyWithPermission(PCActivity.this, linkText.getText().toString());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        setupTitleBarDark(findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick(v));
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");
        pcNameText = findViewById(R.id.pc_name_tv);
        linkText = findViewById(R.id.link_tv);
        linkText.setText(ConfigManager.getInstance().getPcLink());
        pcNameText.setText("PC电脑端");
        copyLinkText = findViewById(R.id.copy_link_tv);
        copyLinkText.setOnClickListener(v -> onCopyClick(v));
    }

}
