/*
 * Lets the user choose between two painting modes, AI drawing and upload, and saves the choice.
 * updatePaintingMode swaps which label has the white background, shows the style section only in
 * AI mode, stores the flag in CommonSetting and posts an RxBus "refresh" event of type
 * "PaintingSettings". initView calls it with the stored flag, so opening the screen also posts
 * that event.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.hwangjr.rxbus.RxBus;

/**
 * 绘画设置
 */
public class PaintingSettingActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView aiDrawText;
    private TextView uploadText;
    private LinearLayout styleLayout;
    private View uploadView;
    private View imageView;

    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PaintingSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleView.setText("绘画设置");
        updatePaintingMode(CommonSetting.instance().getIsPaintingSettingsLocal());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_painting_setting;
    }

    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        aiDrawText = (TextView) findViewById(R.id.ai_draw_tv);
        uploadText = (TextView) findViewById(R.id.tv_upload);
        styleLayout = (LinearLayout) findViewById(R.id.painting_style_ll);
        // uploadView is the same tv_upload view as uploadText; uploadView carries the click and
        // uploadText carries the background change.
        uploadView = findViewById(R.id.tv_upload);
        imageView = findViewById(R.id.iv);
        aiDrawText.setOnClickListener(v -> onAiDrawClick(v));
        uploadView.setOnClickListener(v -> onUploadClick(v));
        imageView.setOnClickListener(v -> onStyleClick(v));
    }

    private void onModeClick(View v) {
        // ai_draw_tv selects AI mode (false) and tv_upload selects local mode (true); any other
        // id, such as iv, leaves the mode unchanged.
        if (v.getId() == R.id.ai_draw_tv) {
            updatePaintingMode(false);
        } else if (v.getId() == R.id.tv_upload) {
            updatePaintingMode(true);
        } else {
            v.getId();
        }
    }

    private void onStyleClick(View v) {
        onModeClick(v);
    }

    private void onUploadClick(View v) {
        onModeClick(v);
    }

    private void updatePaintingMode(boolean isLocal) {
        if (isLocal) {
            aiDrawText.setBackgroundResource(R.color.transparent);
            uploadText.setBackgroundResource(R.drawable.rect_white_7);
            styleLayout.setVisibility(View.GONE);
        } else {
            aiDrawText.setBackgroundResource(R.drawable.rect_white_7);
            uploadText.setBackgroundResource(R.color.transparent);
            styleLayout.setVisibility(View.VISIBLE);
        }
        // The flag is saved and the event is posted on every click, even when the mode has not
        // changed.
        CommonSetting.instance().setIsPaintingSettingsLocal(isLocal);
        // 通知刷新绘画设置
        CustomDialog payload = new CustomDialog("PaintingSettings");
        RxBus.get().post("refresh", payload);
    }

    private void onAiDrawClick(View v) {
        onModeClick(v);
    }
}
