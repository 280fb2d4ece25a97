/*
 * Shows a list of tools parsed from JSON into a map from a type-key string to a list of tools.
 * onToolsLoaded must run after onCreateView, because it uses the RecyclerView bound there. It
 * builds the adapter and shows the list under key "-1". The adapter is bound once to the shared
 * currentTools list, and filterTools refills that list in place. Tapping a tool opens ChatActivity
 * with the tool's name and the tool object.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ToolsAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ToolsTypeAdapter;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.network.bean.ToolsTypeBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.log.DebugLogger;

public class ToolsFragment3 extends BaseFragment {

    private RecyclerView recyclerView;
    List<ToolsTypeBean> toolTypes;
    private ToolsTypeAdapter rvAdapter;
    /**
     * Keys are type positions written as strings, for example "-1" or "3", as built in
     * filterTools.
     */
    HashMap<String, List<ToolsBean>> toolsByType;
    private ToolsAdapter toolsAdapter;
    /**
     * Final and reused, so the adapter keeps a view of it. Clearing it and refilling it changes
     * what is shown without calling setItems again.
     */
    private final List<ToolsBean> currentTools = new ArrayList<>();
    private View addRoleView;
    List<ToolsTypeBean> typeList = new ArrayList<>();
    private ToolsBean selectedTool = null;

    private void onAddRoleClick(View view) {
        handleClick(view);
    }




    private void bindViews(View v) {
        recyclerView = v.findViewById(R.id.right_rv);
        addRoleView = v.findViewById(R.id.add_role_iv);
        addRoleView.setOnClickListener(this::onAddRoleClick);
    }

    /**
     * 工具点击
     */
    private void onToolClick(RecyclerView parent, View v, int position) {
        // The bean is changed in place, and its secondContent is set to the opening prompt before
        // it is passed to ChatActivity under "TEXT".
        ToolsBean item = toolsAdapter.getItem(position);
        item.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", item.getName());
        intent.putExtra("TEXT", item);
        startActivity(intent);

    }

    private void handleClick(View v) {
        if (v.getId() == R.id.add_role_iv) {
            showToast("新增");
        }
    }


    private void initListeners() {
    }

    /**
     * 数据处理封装
     */
    @SuppressLint("NotifyDataSetChanged")
    private void filterTools(int position) {
        // Before onToolsLoaded has run there is no adapter, and nothing is done.
        if (toolsAdapter == null) {
            return;
        }
        currentTools.clear();
        // Example: position 3 looks up key "3". A missing or empty list leaves currentTools empty,
        // so the screen shows no tools.
        List<ToolsBean> list = toolsByType.get("" + position);
        if (list != null && !list.isEmpty()) {
            currentTools.addAll(list);
        }

        // The list is handed to the adapter only while the adapter has no items. After that, the
        // in-place change to currentTools plus notifyDataSetChanged is enough.
        if (toolsAdapter.getItems() == null || toolsAdapter.getItems().isEmpty()) {
            toolsAdapter.setItems(currentTools);
        }
        // The first default-type tool is picked only once. Nothing is picked while the "-1" list is
        // missing or empty.
        if (position == -1 && selectedTool == null && !currentTools.isEmpty()) {
            selectedTool = currentTools.get(0);
            DebugLogger.d(GsonUtils.beanToJson(selectedTool));
        }
        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * json数据接收
     */
    public void onToolsLoaded(String json) {
        // Each call replaces the map and builds a new adapter, then shows the default type.
        Gson gson = GsonUtils.buildGson();
        Type type = new TypeToken<HashMap<String, List<ToolsBean>>>(){}.getType();
        toolsByType = gson.fromJson(json, type);
        // 设置工具列表 adapter
        toolsAdapter = new ToolsAdapter(requireContext(), R.layout.item_tools_search);
        toolsAdapter.setOnItemClickListener((parent, v, position) -> onToolClick(parent, v, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(toolsAdapter);
        // 显示默认类型(-1)的工具
        filterTools(-1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_chat, null);
        bindViews(view);
        // Registers this fragment on the bus each time its view is created.
        RxBus.get().register(this);
        initListeners();
        return view;
    }
}
