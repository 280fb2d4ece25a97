/*
 * Shows a static screen titled "算法备案公示" whose back icon closes it, with the layout taken from
 * getLayoutId and the setup done in initView.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.utils.Utils;

public class PublicityActivity extends BaseActivity {

    /**
     * 根布局
     */
    private LinearLayout rootLayout;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 返回
     */
    private View backView;

    private void initViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);

        this.backView = findViewById(R.id.m_back_iv);
        this.backView.setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View view) {
        onBackClick(view);
    }

    private void onBackClick(View view) {
        // Only the back icon is bound to this path, so the id check matches every click that
        // reaches it.
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // View lookup must come first, because the status bar setup uses rootLayout and the title
        // is set on titleView.
        initViews();
        Utils.setStatusBar(this, this.rootLayout);
        this.titleView.setText("算法备案公示");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity;
    }

}
