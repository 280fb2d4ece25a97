/*
 * Lists DataManager's script types in a two-column grid from layout activity_ai_script. Tapping a
 * type opens AIScriptDetailActivity with that item's title. A separate view with id ll opens the
 * same screen with the fixed label "自由编写". Other screens open this one through the static start
 * method.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.main.AIScriptDetailActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ImageTextAdapter;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.DebugLogger;

import androidx.annotation.NonNull;

public class AIScriptActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText;

    private RecyclerView recyclerView;

    /**
     * Builds a plain explicit intent with no extras, since this screen needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AIScriptActivity.class);
        context.startActivity(intent);
    }

    private View clickableView;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);

        titleText = findViewById(R.id.m_title_tv);

        recyclerView = findViewById(R.id.rv);
        // Clicks are routed through dispatchClick to onViewClick, which acts only when the id is
        // R.id.ll.
        clickableView = findViewById(R.id.ll);
        clickableView.setOnClickListener(view -> dispatchClick(view));
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.ll) {
            AIScriptDetailActivity.start(this, "自由编写");
        }
    }

    private void dispatchClick(View view) {
        onViewClick(view);
    }

    @Override
    protected void initView() {
        // 绑定视图
        bindViews();
        // Must run after bindViews, which assigns rootLayout and titleText.
        setupTitleBarDark(rootLayout);
        titleText.setText("AI脚本");

        // 设置 RecyclerView
        ImageTextAdapter scriptAdapter = new ImageTextAdapter(R.layout.item_ai_script);
        scriptAdapter.setList(DataManager.getInstance().getScriptTypes());
        // Reads the tapped item's title twice, once for the log and once as the label passed to
        // the detail screen.
        scriptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                DebugLogger.d(scriptAdapter.getItem(position).title);
                AIScriptDetailActivity.start(AIScriptActivity.this, scriptAdapter.getItem(position).title);
            }
        });
        recyclerView.setAdapter(scriptAdapter);
        // Two columns, matching the grid used for story categories in the copywriting screen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_script;
    }
}
