/*
 * Shows a paged list of bill records fetched from the server inside a pull-to-refresh list.
 * Pull-down and pull-up gestures set the shared page counter and call loadBills. Its callback
 * replaces the adapter's list for page 1 or appends to it for later pages, then closes that
 * gesture's animation. The page counter is the only state shared between the gestures and the
 * network callbacks. A failed load-more steps it back so the same page is requested again.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ExpendRecordsAdapter;
import com.bl.aisphhcz.network.bean.Bills;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.utils.GsonUtils;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BillsFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the last page requested, stepped back when a load-more fails. Refresh resets it to 1,
     * and load-more increments it before sending the request.
     */
    int page = 1;
    /**
     * Starts empty and is handed to the adapter before the first response arrives, so the list
     * shows nothing until page 1 loads.
     */
    List<Bills.HistoryBean> billsList = new ArrayList<>();
    private ExpendRecordsAdapter billsAdapter;

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        loadBills(page);
    }

    private void onLoadMore(RefreshLayout layout) {
        page++;
        loadBills(page);
    }

    /**
     * Sends the page number, a fixed page size of 20 and the consume type as a JSON body. Both
     * callbacks test the captured pageNum rather than the field, so each response is handled as
     * the page it asked for.
     */
    private void loadBills(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("pageSize", "20");
        params.put("consume_type", "2");//2 支出
        HttpClient.sendRequest(requireActivity(), "1182", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onFailed(String message) {
                // Steps back only if no later gesture has moved the counter. A failed page 3 with
                // page still at 3 leaves 2, so the next load-more asks for 3 again. If a refresh
                // has since reset page to 1, it is left alone.
                if (pageNum > 1 && page == pageNum) {
                    page--;
                }
                // Both animations are closed because the callback cannot tell which gesture
                // started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String data) {
                Bills bills = GsonUtils.jsonToBean(data, Bills.class);
                if (pageNum > 1) {
                    // A null or empty later page ends paging instead of appending nothing.
                    if (bills.getData().getList() == null || bills.getData().getList().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        billsAdapter.addData(bills.getData().getList());
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // Page 1 replaces the whole list, dropping any pages appended before.
                    billsAdapter.setList(bills.getData().getList());
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }

    private void initViews(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        billsAdapter = new ExpendRecordsAdapter();
        billsAdapter.setList(billsList);
        recyclerView.setAdapter(billsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.autoRefresh();
        loadBills(1);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expend_records, null);
        RxBus.get().register(this);
        initViews(view);
        return view;
    }
}
