package com.bl.aisphhcz.aiui.activity.tools.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.HistoryAdapter;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;

public class HistoryActivity extends BaseActivity {

    private ListView listView;

    private View backView;

    /**
     * Only backView registers this listener, so the id check always matches here; it guards
     * against reuse with other views.
     */
    private void onBackClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private LinearLayout rootLayout;

    private TextView titleView;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        listView = findViewById(R.id.m_history_lv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("个人信息收集清单");

        // getIntent() is dereferenced without a null check, and a missing extra gives a null key,
        // which is passed on unchanged to the cache.
        key = getIntent().getStringExtra("key");
        List<PersonalInfo> infoList = PersonalInfoCache.getInstance().getInfoList(key);
        adapter = new HistoryAdapter(this);
        // Items are set before the adapter is attached, so the first layout pass of the ListView
        // already shows the full list.
        adapter.setItems(infoList);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    String key;
    HistoryAdapter adapter;
}
