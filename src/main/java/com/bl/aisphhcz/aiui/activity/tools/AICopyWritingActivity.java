/*
 * Shows DataManager's story categories in a two-column grid. Tapping a category logs it as JSON
 * and opens AICopyGenerationUnifyActivity, passing the chosen TextBean under "key". That screen
 * uses the bean's title as its title and its id as the prompt id.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AICopyWritingRVAdapter;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.ActivityAiCopyWritingBinding;
import app.log.DebugLogger;

import java.util.List;

public class AICopyWritingActivity extends BaseVBActivity<ActivityAiCopyWritingBinding> {
    AICopyWritingRVAdapter adapter;

    private void setupList() {
        List<TextBean> gridTitles = DataManager.getInstance().getStoryCategories();

        adapter = new AICopyWritingRVAdapter();
        adapter.setList(gridTitles);
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            onItemClick(adapter, view, position);
        });

        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The lambda parameter named adapter shadows the field, so the item is read through
        // this.adapter, the list built in setupList.
        TextBean item = this.adapter.getItem(position);
        DebugLogger.d(GsonUtils.beanToJson(item));
        Intent intent = new Intent(this, AICopyGenerationUnifyActivity.class);
        intent.putExtra("key", item);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        applyStatusBar(getBinding().titleIv, true, false);
        setupList();
    }
}
