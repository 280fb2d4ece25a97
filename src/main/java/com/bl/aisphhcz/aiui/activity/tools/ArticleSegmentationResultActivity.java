/*
 * Shows the chunks produced by ArticleSegmentationActivity in a vertical list. Clicking a child
 * view of a row copies that row's title to the clipboard through ClipboardHelper. The list arrives
 * as a parcelable extra under "key" and is handed to the adapter while initView runs.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ArticleSegmentationResultRVAdapter;
import com.bl.app.manager.ClipboardHelper;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import app.binding.ActivityArticleSegmentationResultBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

public class ArticleSegmentationResultActivity extends BaseVBActivity<ActivityArticleSegmentationResultBinding> {

    private ArticleSegmentationResultRVAdapter adapter;
    private ArrayList<TextBean> segments;

    @Override
    protected void initView() {
            ImmersionBar.with(this)
                    .titleBar(getBinding().includeTitle.rootLl)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();

            setTitleText("文章内容分段");

            Intent intent = getIntent();
            if (intent != null) {
                // Same key the sending activity uses; the result is null if the extra is absent.
                segments = intent.getParcelableArrayListExtra("key");
            } else {
                showToast("分段失败");
                finish();
            }

            adapter = new ArticleSegmentationResultRVAdapter();
            adapter.setList(segments);
            adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Looks up the clicked row through the field adapter, not the callback
                    // parameter of the same name. It then copies that segment's title, checking
                    // permission via copyWithPermission.
                    ClipboardHelper.getInstance().copyWithPermission(ArticleSegmentationResultActivity.this,
                            ArticleSegmentationResultActivity.this.adapter.getItem(position).title);
                }

            });

            // A LinearLayoutManager with no orientation argument lays the segments out vertically,
            // one per row.
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
            getBinding().recyclerView.setAdapter(adapter);

            onInitDone();
        }

    private void onInitDone() {
    }

}
