/*
 * Searches three in-memory datasets for the text in the search box: creation entries, assistant
 * tools, and a tool list loaded from a versioned SPUtils cache or from the network. A text change,
 * a tap on a trending keyword or a press of the search button runs refreshSearchResults. That
 * method calls the three show methods, and each one builds its adapter lazily on the first
 * non-empty query, filters it, sets its section's visibility and returns whether anything matched.
 * When nothing matches, the trending keywords show again, with a toast if the query is non-empty.
 * Tool data arrives asynchronously, so a search made before the reply comes back finds no tools.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.main.Creater2Activity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextListRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ToolsSearchAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ToolsAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.SortInfoAdapter;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.AiDataManager;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import contract.LoadingView;

/**
 * 聚合搜索二级页面
 */
@Deprecated
public class AggregateSearchActivity extends BaseActivity implements LoadingView {
    private TextView trendingSearchTitleTv;
    private RecyclerView trendingSearchRv;
    private EditText searchEditText;
    private NestedScrollView searchResultContainer;
    private TextView aiCreationTitleTv;
    private RecyclerView aiCreationRv;
    private TextView privateAssistantTitleTv;
    private RecyclerView privateAssistantRv;
    private TextView aiToolsTitleTv;
    private RecyclerView aiToolsRv;

    private TextListRVAdapter trendingAdapter;
    SortInfoAdapter aiCreationAdapter;
    private ToolsSearchAdapter privateAssistantAdapter;
    /**
     * Stays null until the first non-empty query and is rebuilt from AiDataManager whenever it is
     * empty.
     */
    private List<ToolsBean> privateAssistantList = null;
    private ToolsAdapter toolsSearchAdapter;
    /**
     * toolsRightPageList holds every parsed tool; toolsSearchList is the copy given to
     * toolsSearchAdapter, filled only while it is empty.
     */
    private final List<ToolsBean> toolsSearchList = new ArrayList<>();
    private final List<ToolsBean> toolsRightPageList = new ArrayList<>();
    /**
     * Retry budget shared by all loadToolsData calls; each failed request lowers it by one, and it
     * is never reset.
     */
    private int toolsRetryCount = 3;
    private View searchButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aggregate_search;
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(findViewById(R.id.m_root_ll));
        setTitleText("搜索功能");
        setupBackButton();
        // trending search
        String[] trendingKeywords = getResources().getStringArray(R.array.trending_search);
        trendingAdapter = new TextListRVAdapter(this, R.layout.item_text3);
        trendingAdapter.setItems(Arrays.asList(trendingKeywords));
        trendingAdapter.setOnItemClickListener(this::onTrendingItemClick);
        trendingSearchRv.setAdapter(trendingAdapter);
        // Trending keywords are laid out in two columns.
        trendingSearchRv.setLayoutManager(new GridLayoutManager(this, 2));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings the trending list back; refreshSearchResults then hides
                // every section, and because the query is empty it shows no toast.
                if (s.length() < 1) {
                    setResultVisible(true);
                }
                refreshSearchResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindViews() {
        trendingSearchTitleTv = findViewById(R.id.trending_search_tv);
        trendingSearchRv = findViewById(R.id.trending_search_rv);
        searchEditText = findViewById(R.id.search_et);
        searchResultContainer = findViewById(R.id.search_result_ll);
        aiCreationTitleTv = findViewById(R.id.ai_creation_tv);
        aiCreationRv = findViewById(R.id.ai_creation_rv);
        privateAssistantTitleTv = findViewById(R.id.private_assistant_tv);
        privateAssistantRv = findViewById(R.id.private_assistant_rv);
        aiToolsTitleTv = findViewById(R.id.ai_tools_tv);
        aiToolsRv = findViewById(R.id.ai_tools_rv);
        searchButton = findViewById(R.id.search_tv);
        searchButton.setOnClickListener(this::onSearchViewClick);
    }

    private void onTrendingItemClick(RecyclerView parent, View view, int position) {
        if (trendingAdapter.getItems() != null) {
            // setText fires the TextWatcher above, so a search already runs from there before the
            // explicit refresh below.
            searchEditText.setText(trendingAdapter.getItems().get(position));
            int len = searchEditText.getText().toString().length();
            // Moves the cursor to the end of the inserted keyword.
            searchEditText.setSelection(len);
            setResultVisible(false);
            refreshSearchResults();
        }
    }

    private void onSearchViewClick(View view) {
        onSearchClick(view);
    }

    private void onSearchClick(View view) {
        if (view.getId() == R.id.search_tv) {
            refreshSearchResults();
        }
    }

    private void refreshSearchResults() {
        // Each result is stored in its own variable so that all three methods run and every
        // section updates its visibility; combining the calls with || would skip the later ones
        // after the first match.
        boolean hasAiCreation = showAiCreationResults();
        boolean hasPrivateAssistant = showPrivateAssistantResults();
        boolean hasTools= showToolsResults();
        // Example: a query "xyz" that matches nothing in any section shows the trending list again
        // and toasts "结果为空"; an empty query shows the list without the toast.
        if (!hasAiCreation && !hasPrivateAssistant && !hasTools) {
            setResultVisible(true);
            if (!StringUtil.isEmpty(searchEditText.getText().toString())) {
                showToast("结果为空");
            }
        } else {
            setResultVisible(false);
        }
    }

    /**
     * The flag refers to the trending list: true shows trending and hides the results container,
     * false does the reverse.
     */
    private void setResultVisible(boolean visible) {
        if (visible) {
            trendingSearchTitleTv.setVisibility(View.VISIBLE);
            trendingSearchRv.setVisibility(View.VISIBLE);
            searchResultContainer.setVisibility(View.GONE);
        } else {
            trendingSearchTitleTv.setVisibility(View.GONE);
            trendingSearchRv.setVisibility(View.GONE);
            searchResultContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copied once from AiDataManager on the first non-empty query; after that, only the adapter's
     * filter changes what is shown.
     */
    List<SortInfo> sortInfoList;

    private boolean showAiCreationResults() {
        String query = searchEditText.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            if (sortInfoList == null) {
                sortInfoList = new ArrayList<>();
                sortInfoList.addAll(AiDataManager.getInstance().getSortInfoList());
                aiCreationAdapter = new SortInfoAdapter(this);
                aiCreationAdapter.setItems(sortInfoList);
                // Tapping the collect icon toggles the entry in the JSON list stored under
                // "COLLECT_DATA", saves the list back and posts a "refresh" event on RxBus.
                // Membership depends on SortInfo equality.
                aiCreationAdapter.setOnChildClickListener(R.id.collect_iv, new BaseRecyclerAdapter.OnChildClickListener() {
                    @Override
                    public void onChildClick(RecyclerView parent, View view, int position) {
                        SortInfo info = aiCreationAdapter.getItem(position);
                        // The "[]" default parses to an empty list when nothing has been collected
                        // yet.
                        List<SortInfo> lists = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                        if (lists.contains(info)) {
                            lists.remove(info);
                        } else {
                            lists.add(info);
                            UmengUtil.exportEvent("收藏", info.title);
                        }
                        aiCreationAdapter.notifyDataSetChanged();
                        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(lists));
                        RxBus.get().post("refresh", new CustomDialog("COLLECT_DATA"));
                    }
                });
                aiCreationAdapter.setOnItemClickListener((parent, view, position) ->
                        openSortItem(parent, view, position));
                aiCreationRv.setAdapter(aiCreationAdapter);
                aiCreationRv.setLayoutManager(new LinearLayoutManager(this));
            }
            aiCreationAdapter.filter(query);
            // The section counts as matched only if the filter leaves at least one item.
            if (aiCreationAdapter.getDataSize() > 0) {
                aiCreationRv.setVisibility(View.VISIBLE);
                aiCreationTitleTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                aiCreationRv.setVisibility(View.GONE);
                aiCreationTitleTv.setVisibility(View.GONE);
            }
        } else {
            aiCreationRv.setVisibility(View.GONE);
            aiCreationTitleTv.setVisibility(View.GONE);
        }
        return false;
    }

    private void openSortItem(RecyclerView parent, View view, int position) {
        Intent intent = new Intent();
        SortInfo info = aiCreationAdapter.getItem(position);
        // The promptIds "-1" and "-2" open dedicated screens; every other entry opens
        // Creater2Activity with its title, promptId, creators and, if present, its examples.
        if ("-1".equals(info.promptId)) {
            intent.setClass(this, AIDrawActivity.class);
            UmengUtil.exportEvent("聚合搜索", "AI绘画");
        } else if ("-2".equals(info.promptId)) {
            intent.setClass(this, RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("聚合搜索", "视频去水印");
        } else {
            intent.setClass(this, Creater2Activity.class);
            intent.putExtra("title", info.title);
            intent.putExtra("promptId", info.promptId);
            // The cast needs the runtime list to be Serializable, or it throws ClassCastException.
            intent.putExtra("creaters", (Serializable) info.creaters);
            if (info.example != null) {
                intent.putExtra("examples", (Serializable) info.example);
            }
            UmengUtil.exportEvent("聚合搜索", info.title);
        }
        startActivity(intent);
    }

    private boolean showPrivateAssistantResults() {
        String query = searchEditText.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            // Unlike sortInfoList, this list is rebuilt whenever it is empty as well as when it is
            // null, so an empty source is fetched again on each search.
            if (null == privateAssistantList || privateAssistantList.isEmpty()) {
                privateAssistantList = new ArrayList<>();
                privateAssistantList.addAll(AiDataManager.getInstance().getToolsList());
                // On the "jlad" channel the first entry titled "医疗顾问" is removed; breaking right
                // after the removal keeps the index loop from running past the list's shortened
                // size.
                if ("jlad".equals(Utils.getAppChannel())) {
                    int size = privateAssistantList.size();
                    for (int i = 0; i < size; i++) {
                        if (privateAssistantList.get(i).title.equals("医疗顾问")) {
                            privateAssistantList.remove(i);
                            break;
                        }
                    }
                }
                privateAssistantAdapter = new ToolsSearchAdapter(this);
                privateAssistantAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        TextBean bean = privateAssistantAdapter.getItem(position);
                        Intent intent = new Intent(AggregateSearchActivity.this, ChatActivity.class);
                        intent.putExtra("TITLE", bean.title);
                        intent.putExtra("TEXT", bean);
                        startActivity(intent);
                    }
                });
                privateAssistantAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                privateAssistantAdapter.setItems(privateAssistantList);
                privateAssistantRv.setAdapter(privateAssistantAdapter);
            }
            privateAssistantAdapter.filter(query);
            if (null != privateAssistantAdapter.getItems() && privateAssistantAdapter.getItems().size() > 0) {
                privateAssistantRv.setVisibility(View.VISIBLE);
                privateAssistantTitleTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                privateAssistantRv.setVisibility(View.GONE);
                privateAssistantTitleTv.setVisibility(View.GONE);
            }
        } else {
            privateAssistantRv.setVisibility(View.GONE);
            privateAssistantTitleTv.setVisibility(View.GONE);
        }
        return false;
    }

    //工具
    private boolean showToolsResults() {
        //初始化所有工具
        if (toolsRightPageList == null || toolsRightPageList.isEmpty()) {
            // The cache is used only when its stored version equals ConfigManager's current data
            // version and the cached text is non-empty. On first run the stored version defaults
            // to -1, so the network path runs unless the config version is also -1.
            int cachedVersion = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION3", -1);
            int dataVersion = ConfigManager.getInstance().getDataVersion();
            String cache = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
            if (cachedVersion != dataVersion || StringUtil.isEmpty(cache)) {
                //云端更新版本或加载失败时重新加载
                loadToolsData(toolsRetryCount);
            } else {
                // Parsing from the cache is synchronous, so the tools become searchable in this
                // same call.
                parseToolsResult(cache);
            }
        }
        // After a network load starts, the code continues with whatever toolsRightPageList holds
        // now, which may still be empty.
        String query = searchEditText.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            // If the list was copied while toolsRightPageList was still empty, it stays empty and
            // is copied again on the next search.
            if (toolsSearchList.isEmpty()) {
                toolsSearchList.addAll(toolsRightPageList);
                toolsSearchAdapter = new ToolsAdapter(this, R.layout.item_tools_search);
                toolsSearchAdapter.setOnItemClickListener((parent, view, position) ->
                        onToolsItemClick(parent, view, position));
                toolsSearchAdapter.setOnItemLongClickListener((parent, view, position) ->
                        onToolsItemLongClick(parent, view, position));
                toolsSearchAdapter.setItems(toolsSearchList);
                aiToolsRv.setAdapter(toolsSearchAdapter);
            }
            // The section's result is read from the adapter's items after filtering, not from
            // toolsSearchList.
            toolsSearchAdapter.filter(query);
            if (null != toolsSearchAdapter.getItems() && toolsSearchAdapter.getItems().size() > 0) {
                aiToolsRv.setVisibility(View.VISIBLE);
                aiToolsTitleTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                aiToolsRv.setVisibility(View.GONE);
                aiToolsTitleTv.setVisibility(View.GONE);
            }
        } else {
            aiToolsRv.setVisibility(View.GONE);
            aiToolsTitleTv.setVisibility(View.GONE);
        }
        return false;
    }

    private static boolean onToolsItemLongClick(RecyclerView parent, View view, int position) {
        return false;
    }

    private void parseToolsResult(String result) {
        // Clearing first keeps a repeated parse, from the cache and then from the network, from
        // duplicating entries.
        toolsRightPageList.clear();
        // The JSON is an object mapping keys to tool lists. Tools under "-1" get type -1 and the
        // others are added as parsed. Example: {"-1":[a],"5":[b,c]} gives a (type -1), b and c, in
        // HashMap key order rather than JSON order.
        HashMap<String, List<ToolsBean>> lifeServiceBeans = GsonUtils.buildGson().fromJson(result, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        for (String key : lifeServiceBeans.keySet()) {
            if ("-1".equals(key)) {
                List<ToolsBean> list = lifeServiceBeans.get(key);
                for (int i = 0; i < list.size(); i++) {
                    ToolsBean bean = list.get(i);
                    bean.type = -1;
                    toolsRightPageList.add(bean);
                }
            } else {
                toolsRightPageList.addAll(lifeServiceBeans.get(key));
            }
        }
    }

    private void loadToolsData(int retryCount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", "secondCategoryXzy");
        // On success the data version is stored with the raw reply, so the next version check in
        // showToolsResults matches and the cache is used.
        HttpClient.requestChatDisposableWithRetry(this, "1018", GsonUtils.beanToJson(params), 0, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION3", ConfigManager.getInstance().getDataVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", data);
                parseToolsResult(data);
            }

            @Override
            public void onFailed(String code, String message) {
                // retryCount is the value this request was started with, while the field is what
                // gets lowered. Starting from 3, the counts run 3, 2, 1, 0, so up to four requests
                // are sent before a failure with 0 stops the chain.
                if (retryCount > 0) {
                    toolsRetryCount--;
                    loadToolsData(toolsRetryCount);
                }
            }
        });
    }

    private void onToolsItemClick(RecyclerView parent, View view, int position) {
        ToolsBean bean = toolsSearchAdapter.getItem(position);
        // This changes the adapter's own item, so the opening text stays set on that bean for
        // later taps.
        bean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("TITLE", bean.getName());
        intent.putExtra("TEXT", bean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具", bean.title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen leaves view.
        Utils.hideSoftKeyboard(this);
    }
}
