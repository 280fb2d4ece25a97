/*
 * Shows a two-column staggered list of luxury car items for one type code, with pull-to-refresh
 * and load-more. newInstance stores the type code in the arguments, and onCreateView inflates the
 * layout and finds the list and refresh views. On resume, setupRecyclerView wires everything once
 * and loads page 1. refreshData replaces the adapter's items with page 1, while load-more advances
 * currentPage and appends a page; both go through fetchCarPage, which sends request "1059".
 * Tapping an item's create button opens LuxuryCarDubActivity with that item.
 */
package com.bl.aisphhcz.ui.fragment;

import app.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarDubActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.LuxuryCarRVAdapter;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.LuxuryCar;
import com.bl.aisphhcz.network.bean.LuxuryCarList;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class LuxuryCarFragment extends BaseFragment {

    /**
     * Number of items asked for per request, for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Bundle key written by newInstance and read in setupRecyclerView.
     */
    public static final String ARG_TYPE_CODE = "KEY_TYPE_CODE";

    /**
     * 1-based page of the last request. Refresh resets it to 1 and load-more increments it before
     * asking. An empty page or a non-200 code during load-more puts it back to 1.
     */
    private int currentPage = 1;

    /**
     * Keeps setupRecyclerView to a single run per view. Running it again would attach the listeners and the
     * adapter again and add a second item decoration.
     */
    private boolean initialized = false;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Set only in setupRecyclerView. It stays null when the fragment has no arguments, and then no
     * initial load happens.
     */
    private String typeCode;

    /**
     * Created with the fragment rather than with the view, so the same adapter and its data are
     * attached to each new RecyclerView.
     */
    private final LuxuryCarRVAdapter adapter = new LuxuryCarRVAdapter();

    private final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Incremented before the request, so after page 1 the first load-more asks for page 2.
            currentPage++;
            loadMore();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refreshData();
        }
    };

    private final com.chad.library.adapter.base.listener.OnItemChildClickListener itemClickListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Only clicks on the luxury_car_create child are handled; other child clicks return
            // here.
            if (view.getId() != R.id.luxury_car_create) {
                return;
            }
            // The item at the clicked position is passed under the key KEY_LUXURY_CAR_VIDEO.
            final LuxuryCar luxuryCar = (LuxuryCar) adapter.getItemOrNull(position);
            final Intent intent = new Intent(requireContext(), LuxuryCarDubActivity.class);
            intent.putExtra("KEY_LUXURY_CAR_VIDEO", luxuryCar);
            startActivity(intent);
        }
    };

    /**
     * Sends the keys type, pageNo and pageSize as one JSON object. For example, page 2 of type "a"
     * becomes pageNo 2 and pageSize 10 with type "a".
     */
    private void fetchCarPage(int page, int pageSize, String typeCode, ResponseCallback listener) {
        final HashMap<Object, Object> params = new HashMap<>();
        params.put("type", typeCode);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        HttpClient.requestChatDisposable(
                requireContext(),
                "1059",
                GsonUtils.beanToJson(params),
                listener);
    }

    private void bindViews(View bindSource) {
        recyclerView = bindSource.findViewById(R.id.luxury_car_list);
        refreshLayout = bindSource.findViewById(R.id.luxury_car_refresh);
    }

    private void loadMore() {
        fetchCarPage(currentPage, PAGE_SIZE, typeCode, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                final BaseNetBean<LuxuryCarList> luxuryCarList = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<LuxuryCarList>>(){}.getType());
                // Code 200 marks success. Any other code shows the server's message, blocks
                // further load-more and resets the page.
                if (luxuryCarList.getCode() == 200) {
                    final List<LuxuryCar> recordList = luxuryCarList.getData().getRecordList();
                    if (recordList.isEmpty()) {
                        // Nothing more to load: end loading and start over from the first page
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        currentPage = 1;
                    } else {
                        // Appends after the items already shown, so earlier pages stay in place.
                        adapter.addData(recordList);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    showToast(luxuryCarList.getMessage());
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    currentPage = 1;
                }
            }

            @Override
            public void onFailed(String message) {
                // All three failure overloads end loading the same way, with no more data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onFailed(String message, List<String> forbidWords) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onFailed(String cmd, String message) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void setupRecyclerView() {
        // Set up only once, and only while attached
        if (initialized || !isAdded()) return;
        // The flag is set before the work, so a later onResume returns at the guard.
        initialized = true;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        adapter.setOnItemChildClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // Two columns, with each item placed in the shorter column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The 11 dp gap is converted to pixels on every call, and only a bottom gap is
                // set, so items have no side spacing from this decoration.
                final int offsetPix = Utils.dip2px(requireContext(), 11.0F);
                final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                outRect.set(0, 0, 0, offsetPix);
            }
        });

        // Without arguments there is no type code and no first load; the list stays empty until
        // the user pulls to refresh.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty type code, which is still sent as-is.
            typeCode = arguments.getString(ARG_TYPE_CODE, "");
            refreshData();
        }
    }

    private void refreshData() {
        // Reset before the request, so the next load-more asks for page 2 whatever happened
        // before.
        currentPage = 1;
        fetchCarPage(1, PAGE_SIZE, typeCode, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                final BaseNetBean<LuxuryCarList> luxuryCarList = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<LuxuryCarList>>(){}.getType());
                if (luxuryCarList.getCode() == 200) {
                    final List<LuxuryCar> recordList = luxuryCarList.getData().getRecordList();
                    // Replaces the whole list with page 1, dropping any appended pages.
                    adapter.setNewInstance(recordList);
                } else {
                    showToast(luxuryCarList.getMessage());
                }
                // The refresh finishes as successful for both 200 and non-200 codes; only the
                // failure callbacks finish it with false.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onFailed(String message) {
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onFailed(String message, List<String> forbidWords) {
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onFailed(String cmd, String message) {
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * The type code lives in the arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static LuxuryCarFragment newInstance(String typeCode) {
        final LuxuryCarFragment fragment = new LuxuryCarFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_TYPE_CODE, typeCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_luxury_car, null);

        RxBus.get().register(this);
        bindViews(view);
        // A new view has a new RecyclerView and refresh layout, so the flag is cleared to let the
        // next onResume wire them.
        initialized = false;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every resume, but the guard in setupRecyclerView limits setup to once
        // per view, and only after onCreateView has found the views.
        setupRecyclerView();
    }

}
