/*
 * Lists assistant tools read from the sort_assistant.data JSON, filtered to one category, and
 * opens a chat screen for the tapped tool. The category index arrives through newInstance's
 * arguments: 0 shows every tool, and any other value shows only tools whose type matches it. On
 * the "jlad" app channel, the first tool titled "医疗顾问" is dropped before filtering. Tablets start
 * with a two-column grid and other devices with a single column. Configuration changes switch
 * between the two using the wide-screen check instead of the tablet check.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ToolsSearchAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import display.ScreenUtils;

import app.log.DebugLogger;

public class ToolsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ToolsSearchAdapter adapter;
    /**
     * Category index from the arguments; 0 means no filtering.
     */
    int index;
    private List<ToolsBean> tools = new ArrayList<>();

    /**
     * Kept so onConfigurationChanged can check which kind of layout is in use.
     */
    RecyclerView.LayoutManager layoutManager;

    public static ToolsFragment newInstance(int index) {
        ToolsFragment fragment = new ToolsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadTools() {
        // Cleared first so a repeat call does not append duplicates; if the file is empty, the
        // list stays empty.
        tools.clear();
        String json = FileUtil.readJson(requireActivity(), "sort_assistant.data");
        if (!StringUtil.isEmpty(json)) {
            List<ToolsBean> data = GsonUtils.jsonToList(json, ToolsBean.class);
            boolean jlad = "jlad".equals(Utils.getAppChannel());
            if (jlad) {
                // Only the first match is removed, and the break also keeps the loop from indexing
                // past the list after removal shrinks it.
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    if (data.get(i).title.equals("医疗顾问")) {
                        data.remove(i);
                        break;
                    }
                }
            }
            // For example, index 2 keeps only tools with type 2, while index 0 keeps all of them.
            if (index == 0) {
                tools.addAll(data);
            } else {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    if (index == data.get(i).type) {
                        tools.add(data.get(i));
                    }
                }
            }
        }
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void initList() {
        // Read before loadTools, which filters by it. Without arguments it stays 0 and every tool
        // shows.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        loadTools();
        adapter = new ToolsSearchAdapter(requireContext());
        adapter.setItems(tools);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( RecyclerView parent, View view, int position) {
                // The item is cast to ToolsBean and passed whole as the TEXT extra, with its title
                // also sent as TITLE.
                TextBean tb = (ToolsBean) adapter.getItem(position);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", tb.title);
                intent.putExtra("TEXT", tb);
                startActivity(intent);

                // Records an analytics event under the category "私人助理", labelled with the tool's
                // title.
                UmengUtil.exportEvent("私人助理",tb.title);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick( RecyclerView parent, View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        boolean tabletSize = ScreenUtils.isTablet(requireActivity());
        if (tabletSize) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(requireContext());
        }
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // recyclerView is null until onCreateView has bound it, so earlier changes are ignored.
        if (this.recyclerView != null) {
            boolean wideScreen = ScreenUtils.isWideScreen(newConfig.screenWidthDp, newConfig.screenHeightDp);
            if (wideScreen) {
                // GridLayoutManager extends LinearLayoutManager, so this check also matches an
                // existing grid, and a new two-column grid is set each time.
                if (layoutManager instanceof LinearLayoutManager) {
                    DebugLogger.d();
                    layoutManager = new GridLayoutManager(requireContext(), 2);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter is reattached after the layout manager is swapped.
                    recyclerView.setAdapter(adapter);
                }
            } else {
                if (layoutManager instanceof GridLayoutManager) {
                    DebugLogger.d();
                    layoutManager = new LinearLayoutManager(requireContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }


    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. RxBus registration and list setup follow once the view is
        // bound.
        View view = inflater.inflate(R.layout.fragment_private_assistant_sort, null);
        bindViews(view);
        RxBus.get().register(this);
        initList();
        return view;
    }
}
