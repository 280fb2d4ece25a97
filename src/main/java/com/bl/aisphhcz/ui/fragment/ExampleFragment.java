/*
 * Shows a two-column grid of example items for one key passed in the fragment arguments, and opens
 * a video player when an item is tapped. When the binding is ready, and again on lazy load,
 * initData reads the views and the key, turns off pull-to-refresh, and asks DataManager for the
 * example groups. On success, the groups are stored and showList flattens every group's list into
 * one bean list behind a new adapter. Both callbacks end the refresh, and an empty answer makes
 * showList request the data again.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.tools.VideoPlayActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.HomeExampleAdapter;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.bl.aisphhcz.network.bean.HomeExampleResult;
import com.bl.aisphhcz.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.bl.app.manager.Callbacks.ListCallback;

import app.binding.LayoutRvBinding;

import app.log.DebugLogger;

public class ExampleFragment extends BaseBindingFragment<LayoutRvBinding> {

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    private HomeExampleResult result;
    private HomeExampleAdapter adapter;
    private List<HomeExampleBean> beans = new ArrayList<>();
    private List<HomeExampleResult> results;
    private String key;


    /**
     * The item is stored under "key", which initData reads back from the arguments.
     */
    public static ExampleFragment newInstance(String item) {
        Bundle bundle = new Bundle();
        bundle.putString("key", item);
        ExampleFragment fragment = new ExampleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void loadData() {

        DataManager.getInstance().loadHomeExamples(key, new ListCallback<List<HomeExampleResult>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(List<HomeExampleResult> data) {
                // results must be set before showList runs, because showList reads it.
                results = data;
                showList();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh( true);
            }

            @Override
            public void onError(String msg) {
                refreshLayout.finishRefresh( true);
            }


        });
    }

    private void initData() {
        recyclerView = getBinding().recyclerView;
        refreshLayout = getBinding().smartRefreshLayout;

        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key");
            DebugLogger.d(GsonUtils.beanToJson(key));
        }
        // With refresh turned off, data arrives only through the loadData calls made here and in
        // showList.
        refreshLayout.setEnableRefresh( false);

        loadData();

    }

    /**
     * Looks up the tapped bean in the adapter field built by the latest showList, logs it as JSON
     * and passes it to VideoPlayActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //item的点击事件
        HomeExampleBean bean = this.adapter.getItem(position);
        DebugLogger.d(GsonUtils.beanToJson(bean));
        VideoPlayActivity.start(getContext(), bean);
    }






    @Override
    protected void onBindingReady() {
        super.onBindingReady();
        RxBus.get()
        .register( this);
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // isPrepared is set before tryLazyLoad is called, so that call sees the fragment as ready.
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initData();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void showList() {

        // For example, two groups holding 3 and 4 beans give one list of 7 beans. beans is cleared
        // first so that repeated loads do not duplicate entries.
        if (!results.isEmpty()) {

            beans.clear();


            for (HomeExampleResult result : results) {
                beans.addAll(result.getList());
            }
            // A new adapter replaces the old one on each non-empty load, so the field matches the
            // adapter the RecyclerView is bound to.
            adapter = new HomeExampleAdapter();
            adapter.setList(beans);
            adapter.setOnItemClickListener(this::onItemClick);


            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));


        } else {
            // nothing came back yet, request again
            loadData();

        }

    }


}
