/*
 * Presents a two-pane picker of description snippets fetched from the server and hands the chosen
 * snippets back to the caller as one comma-separated string. The left list holds categories. The
 * right list holds their groups flattened into one sequence. Tapping a category scrolls the right
 * list to it, and scrolling the right list re-selects the matching category and updates the group
 * title. The bottom button either fills a random selection or, once something is picked, returns
 * the joined text under the "TEXT" extra and finishes. initView must build both adapters before
 * calling loadCurses, because the response handler fills them.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CursesGroupAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CursesLeftAdapter;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.AiCursesBean;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ChatCallback;
import app.log.DebugLogger;

public class AIDrawCursesActivity extends BaseActivity implements ChatCallback {
    /**
     * The caller receives this value (1) as the result code, alongside the "TEXT" extra.
     */
    public static final int RESULT_CODE = 0x1;
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private CursesLeftAdapter leftAdapter;
    private CursesGroupAdapter groupAdapter;
    /**
     * Every group from every category, in response order. It is appended to on each successful
     * load and never cleared, and initView is the only caller of loadCurses.
     */
    private List<AiCursesBean.ListDTOX> allItems = new ArrayList<>();

    /**
     * Requests the category tree with request code "1197" and parses the reply as a list of
     * categories wrapped in BaseNetBean. Both lists are wired only after the reply arrives. An
     * empty reply or a failed request shows a toast and closes the screen.
     */
    private void loadCurses() {
        Map<String, String> params = new HashMap<>();
        params.put("content", "lihua");
        HttpClient.sendRequest(this, "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!StringUtil.isEmpty(result)) {
                    Type type = new TypeToken<BaseNetBean<List<AiCursesBean>>>() {
                    }.getType();
                    BaseNetBean<List<AiCursesBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, type);
                    List<AiCursesBean> data = baseNetBean.getData();
                    leftAdapter.setItems(data);
                    // A category tap first marks only that row as selected, then asks the group
                    // adapter to scroll to the groups of the tapped category's typeId.
                    leftAdapter.setOnItemClickListener((recyclerView, view, position) -> {
                        leftAdapter.selectOnly(position);
                        AiCursesBean item = leftAdapter.getItem(position);
                        int typeId = item.getTypeId();
                        groupAdapter.scrollToType(typeId);
                    });
                    // Layout managers and adapters are attached only here, after data arrives, so
                    // both lists stay empty until the reply.
                    leftRecycler.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    leftRecycler.setAdapter(leftAdapter);
                    // Flattening keeps category order: with categories A (groups a1, a2) and B
                    // (group b1), the right list shows a1, a2, b1.
                    for (AiCursesBean cursesBean : data) {
                        allItems.addAll(cursesBean.getList());
                    }
                    groupAdapter.setItems(allItems);
                    rightRecycler.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    rightRecycler.setAdapter(groupAdapter);
                } else {
                    showToast("数据异常");
                    finish();
                }
            }

            @Override
            public void onFailed(String result) {
                showToast("数据异常");
                finish();
            }
        });
    }

    private LinearLayout rootLayout;
    private GradientView saveButton;
    private TextView titleView;
    private View backView;

    /**
     * Back and save both go through handleClick, which tells them apart by view id.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        leftRecycler = findViewById(R.id.left_rv);
        rightRecycler = findViewById(R.id.right_rv);
        titleView = findViewById(R.id.rv_title_tv);
        saveButton = findViewById(R.id.save_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
    }
    /**
     * Walks every group in adapter order and every child in each group, collecting the content of
     * children whose selected flag is set. Nothing selected yields an empty string.
     */
    private String getSelectedContent() {
        StringBuilder ans = new StringBuilder();
        for (int i = 0; i < groupAdapter.getDataSize(); i++) {
            AiCursesBean.ListDTOX item = (AiCursesBean.ListDTOX) groupAdapter.getItem(i);
            List<AiCursesBean.ListDTOX.ListDTO> list = item.getList();
            for (int j = 0; j < list.size(); j++) {
                AiCursesBean.ListDTOX.ListDTO listDTO = list.get(j);
                if (listDTO.selected) {
                    // A comma goes only between entries, so selected contents "cat" and "snow"
                    // give "cat,snow" with no leading or trailing comma.
                    if (ans.length() > 0) {
                        ans.append(",");
                    }
                    ans.append(listDTO.getContent());
                }
            }
        }
        return ans.toString();
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.save_tv) {
            CharSequence text = saveButton.getText();
            // While the button reads "随机", a tap fills a random selection instead of returning.
            // pickRandom and onItemSelected both switch the label to "确定", so the next tap returns
            // the joined text through setResult and closes.
            if (!"随机".equals(text)) {
                Intent intent = new Intent();
                String selectedContent = getSelectedContent();
                intent.putExtra("TEXT", selectedContent);
                setResult(RESULT_CODE, intent);
                finish();
            } else {
                pickRandom();
            }
        }
    }


    private void onBackClicked(View view) {
        handleClick(view);
    }
    /**
     * Called by the group adapter when a child is picked. The item goes to the left adapter's
     * updateAmount, and the button switches to its return label.
     */
    private void onItemSelected(AiCursesBean.ListDTOX.ListDTO item) {
        leftAdapter.updateAmount(item);
        saveButton.setText("确定");
    }

    private void onSaveClicked(View view) {
        handleClick(view);

    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        setTitleText("描述生成器");
        leftAdapter = new CursesLeftAdapter(this);
        groupAdapter = new CursesGroupAdapter(this);
        groupAdapter.setOnItemSelectedListener(this::onItemSelected);
        // Syncing runs on each scroll-state change (drag start, settling, idle), not on every
        // scrolled pixel, so the title and left selection catch up at those transitions.
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // keep the group title and the left category in sync with the first visible group
                int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                AiCursesBean.ListDTOX item = groupAdapter.getItem(childLayoutPosition);
                String groupName = item.getSencondName();
                // A group without a name leaves the previous title in place.
                if (!StringUtil.isEmpty(groupName)) {
                    titleView.setText(groupName);
                }
                List<AiCursesBean.ListDTOX.ListDTO> list = item.getList();
                // The category comes from the first child's typeId, so a group with no children
                // leaves the left selection unchanged.
                if (list != null && !list.isEmpty()) {
                    int typeId = list.get(0).getTypeId();
                    leftAdapter.selectByType(typeId);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        loadCurses();
    }

    /**
     * Picks between 5 and 9 child indices at random and asks the group adapter to select each,
     * then switches the button to its return label. It returns how many draws were made, which
     * handleClick ignores.
     */
    private int pickRandom() {
        Random random = new Random();
        int drawCount = random.nextInt(5) + 5;
        DebugLogger.d("随机选择的数目: " + drawCount);
        for (int j = 0; j < drawCount; j++) {
            // Each index falls in 12 to 341 inclusive, since nextInt(330) gives 0 to 329. Draws
            // are independent, so the same index can come up more than once.
            int childIndex = random.nextInt(330) + 12;
            DebugLogger.d("随机数" + (j + 1) + ": " + childIndex);
            groupAdapter.selectChild(childIndex);
        }
        saveButton.setText("确定");
        return drawCount;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }
}
