/*
 * Shows example categories, one row each with the category name and a two-column grid of that
 * category's examples. A tap on an example takes it from that row's inner adapter, logs it as JSON
 * and opens the video play screen with it.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.tools.VideoPlayActivity;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.bl.aisphhcz.network.bean.HomeExampleResult;
import com.bl.aisphhcz.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.log.DebugLogger;

public class HomeExampleTabAdapter extends BaseQuickAdapter<HomeExampleResult, HomeExampleTabAdapter.HomeExampleViewHolder> {
    public HomeExampleTabAdapter() {
        super(R.layout.item_home_example_tab);
        // Only this constructor reports clicks on apply_tv. The layoutId constructor registers no
        // child clicks.
        this.addChildClickViewIds(R.id.apply_tv);
    }

    public HomeExampleTabAdapter(int layoutId) {
        super(layoutId);
    }


    private void onItemClick(HomeExampleAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        HomeExampleBean bean = adapter.getItem(position);
        DebugLogger.d(GsonUtils.beanToJson(bean));
        VideoPlayActivity.start(getContext(), bean);
    }

    @Override
    protected void convert(@NonNull HomeExampleViewHolder homeExampleViewHolder, HomeExampleResult homeExampleResult) {
        homeExampleViewHolder.titleTv.setText(homeExampleResult.getCat_name());
        // Each bind builds a new inner adapter, so every category shows its own list in a
        // two-column grid.
        HomeExampleAdapter adapter = new HomeExampleAdapter();
        adapter.setList(homeExampleResult.getList());
        // The lambda captures this row's inner adapter, so the click position is looked up in that
        // category's list, not in the outer list.
        adapter.setOnItemClickListener((adapter1, view, position) -> HomeExampleTabAdapter.this.onItemClick(adapter, adapter1, view, position));
        homeExampleViewHolder.recyclerView.setAdapter(adapter);
        // Each bind sets a new two-column grid layout manager, which replaces the one the recycled
        // row had.
        homeExampleViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    static class HomeExampleViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(view) in the constructor, so findView can already
         * find these views in the row.
         */
        private final TextView titleTv = findView(R.id.title_tv);
        private final RecyclerView recyclerView = findView(R.id.recycler_view);

        public HomeExampleViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
