/*
 * Shows a paged, two-column staggered grid of items for one type id, fetched from request "1195"
 * ten at a time. The view is set up only from onLazyLoad: onResume sets isPrepared and calls
 * tryLazyLoad, and onLazyLoad then runs initView. initView ends with autoRefresh, and the listener
 * turns refresh and load-more gestures into loadPage calls that keep the page counter. Tapping a
 * cell opens AIDrawInfoActivity with that item.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.LayoutSmartRefreshRvBinding;
import app.listener.OnRefreshLoadMoreListener;

import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AiDrawAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.annotation.NonNull;

import app.log.DebugLogger;

public class AiDrawListFragment extends BaseBindingFragment<LayoutSmartRefreshRvBinding> {
    private String typeId;
    RecyclerView recyclerView;
    private AiDrawAdapter adapter;
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the last requested page, starting at 1. onLoadMore raises it before the request,
     * and loadPage's callback lowers it again when that page comes back empty or without data, so
     * the next load-more asks for the same number.
     */
    private int page = 1;


    /**
     * The type id goes into the arguments under "key", where initView reads it back.
     */
    public static AiDrawListFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("key", typeId);
        AiDrawListFragment instance = new AiDrawListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Page 1 replaces the adapter's items and ends the refresh; later pages are appended and end
     * the load-more. Example: page is 3 and the reply has an empty list, so page drops to 2 and
     * the footer shows no more data. The callback lowers the field page, not pageNumber.
     */
    private void loadPage(int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("page", pageNumber + "");
        params.put("pageSize", "10");
        HttpClient.sendRequest(requireContext(), "1195", GsonUtils.beanToJson(params), new ResponseCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String msg) {
                DebugLogger.i(msg);
                // The TypeToken keeps the generic element type, so the list is parsed as
                // AiDrawInfo2 objects.
                BaseNetListBean<AiDrawInfo2> netBean = GsonUtils.buildGson().fromJson(msg, new TypeToken<BaseNetListBean<AiDrawInfo2>>() {
                }.getType());
                if (netBean != null && netBean.getData() != null) {
                    if (pageNumber == 1) {
                        adapter.setItems(netBean.getData().getList());
                        refreshLayout.finishRefresh();
                    } else {
                        if (!netBean.getData().getList().isEmpty()) {
                            adapter.appendItems(netBean.getData().getList());
                            refreshLayout.finishLoadMore();
                        } else {
                            page--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // With no usable body, page 1 only stops the spinner and keeps the old items.
                    // A later page is rolled back as if it were empty.
                    if (pageNumber != 1) {
                        page--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });

    }

    /**
     * Runs from onLazyLoad. typeId stays null when the fragment was built without arguments.
     */
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getString("key");
        }
        DebugLogger.i("initView:: " + typeId + ";getUserVisibleHint() = " + getUserVisibleHint());
        recyclerView = binding.aiDrawRv;
        refreshLayout = binding.drawListRefreshLayout;
        refreshLayout.setEnableLoadMore(true);
        adapter = new AiDrawAdapter(requireContext());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The click position indexes the adapter's current list, which loadPage replaces
                // on refresh and extends on load-more.
                AiDrawInfo2 info = adapter.getItems().get(position);
                Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                intent.putExtra("key",info);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // With no item animator, rows are not animated when setItems or appendItems redraw the
        // grid.
        recyclerView.setItemAnimator(null);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 14dp on the right and 11dp below, turned into pixels, with
                // nothing on the left or top.
                outRect.set(0, 0, Utils.dip2px(requireContext(), 14), Utils.dip2px(requireContext(), 11));
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // autoRefresh fires onRefresh, which resets page to 1 and makes the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is raised before the request, so loadPage's rollback can undo it.
            page += 1;
            loadPage(page);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadPage(page);
        }
    };

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPrepared must be set before tryLazyLoad, the route by which onLazyLoad and initView
        // are reached.
        isPrepared = true;
        tryLazyLoad();
    }
}
