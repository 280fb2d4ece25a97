/*
 * Lists SortInfo entries for one category tab and opens the matching creation screen when an item
 * is tapped. The tab index comes from newInstance's Bundle: 99 (COLLECT_INDEX) shows the collected
 * entries stored as JSON under "COLLECT_DATA" in SPUtils, 0 shows every entry from AiDataManager,
 * and any other value keeps only the entries whose type equals it. Tapping an item's collect icon
 * toggles that item in the stored JSON and posts a "refresh" event. Every registered instance
 * receives the event on the main thread, and the collect tab reloads its list from storage.
 * Registration happens in onCreate and is undone in onDestroy.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.AIDrawActivity;
import com.bl.aisphhcz.aiui.activity.main.Creater2Activity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.SortInfoAdapter;
import com.bl.app.manager.AiDataManager;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortListFragment extends Fragment {
    /**
     * This tab index is reserved for the collected list rather than for a SortInfo type.
     */
    public static final int COLLECT_INDEX = 99;
    int index;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;


    List<SortInfo> sortList = new ArrayList<>();
    SortInfoAdapter adapter;

    /**
     * Chooses the target screen by promptId: "-1" opens AIDrawActivity, "-2" opens
     * RemoveWatermarkActivity, and any other value opens Creater2Activity with title, promptId,
     * creaters and, when present, examples. Each branch also records a "创作" event. position
     * indexes sortList, so it must match the order the adapter shows.
     */
    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        Intent intent = new Intent();
        SortInfo bean = sortList.get(position);
        if("-1".equals(bean.promptId)) {
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作","AI绘画");
        } else if ("-2".equals(bean.promptId)) {
            intent.setClass(getActivity(), RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("创作","视频去水印");
        } else {
            intent.setClass(getActivity(), Creater2Activity.class);
            intent.putExtra("title", bean.title);
            intent.putExtra("promptId", bean.promptId);
            intent.putExtra("creaters", (Serializable) bean.creaters);
            List<ExampleBean> example = bean.example;
            if(example != null) {
                intent.putExtra("examples", (Serializable) example);
            }
            UmengUtil.exportEvent("创作",bean.title);
        }

        startActivity(intent);
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_create_sort);
        emptyView = view.findViewById(R.id.empty_ll);
    }

    public static SortListFragment newInstance(int id) {
        SortListFragment fragment=new SortListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",id);
        fragment.setArguments(bundle);
        return fragment;

    }

    private void loadData() {
        if (getArguments()!=null){
            index=getArguments().getInt("index");
        }

        // Clearing first means a repeated call, such as a second onCreateView, starts from an
        // empty list instead of appending duplicates.
        sortList.clear();
        if (index == COLLECT_INDEX) {
            String json = (String) SPUtils.get("COLLECT_DATA", "[]");
            List<SortInfo> collectList = GsonUtils.jsonToList(json, SortInfo.class);
            sortList.addAll(collectList);
        } else {
            List<SortInfo> allData = new ArrayList<>();
            allData.addAll(AiDataManager.getInstance().getSortInfoList());
            if (index == 0) {
                // Index 0 replaces the field with the copied list instead of filtering it. For
                // example, with types 1, 2 and 1 in the data, index 0 shows all three entries and
                // index 1 shows the first and third.
                sortList = allData;
            } else {
                for (int i = 0; i < allData.size(); i++) {
                    if (index == allData.get(i).type) {
                        sortList.add(allData.get(i));
                    }
                }
            }
        }


        // The empty view is visible only when the chosen tab has no entries.
        if(sortList == null || sortList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }

        adapter=new SortInfoAdapter(requireContext());
        adapter.setItems(sortList);
        adapter.setOnChildClickListener(R.id.collect_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int pos) {
                SortInfo bean = adapter.getItem(pos);
                // The stored JSON is read again on each tap, so toggles made in other tabs are
                // seen here. contains and remove rely on SortInfo's equality to match the tapped
                // item.
                String json = (String) SPUtils.get("COLLECT_DATA", "[]");
                List<SortInfo> collectList = GsonUtils.jsonToList(json, SortInfo.class);
                if(collectList.contains(bean)) {
                    collectList.remove(bean);
                }else {
                    collectList.add(bean);
                    UmengUtil.exportEvent("收藏",bean.title);                }
                adapter.notifyDataSetChanged();
                // The list is saved before the event is posted, so subscribers, including the
                // collect tab, read the updated JSON.
                SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(collectList));
                RxBus.get().post("refresh", new CustomDialog("COLLECT_DATA"));
            }
        });
        adapter.setOnItemClickListener((RecyclerView parent, View itemView, int position) -> {
            onItemClick(parent, itemView, position);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册RxBus
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, null);
        bindViews(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        // 移出RxBus
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {
        // Only the collect tab rebuilds its list; the other tabs only redraw their rows. adapter
        // stays null until onCreateView has run loadData, and events can arrive before that
        // because registration happens in onCreate.
        if (payload.type.equals("COLLECT_DATA")) {
            if (index == COLLECT_INDEX) {
                sortList.clear();
                String json = (String) SPUtils.get("COLLECT_DATA", "[]");
                List<SortInfo> collectList = GsonUtils.jsonToList(json, SortInfo.class);
                sortList.addAll(collectList);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if(sortList == null || sortList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

}
