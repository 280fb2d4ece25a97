/*
 * Shows one stored drawing passed in as a parcelable under "key": the image, scaled to the view's
 * width with its aspect ratio kept, and its prompt. From here the user can copy the prompt, save
 * the image to the gallery, or open AIDrawSoleActivity with the same record to draw a matching
 * picture. Saving passes three gates in turn: storage permission, login and membership. Each unmet
 * gate redirects and returns before any download starts.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.log.DebugLogger;
import com.bl.painting.R;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public class AIDrawInfoActivity extends BaseActivity {

    private RoundImageView imageView;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView promptView;
    private GradientView submitButton;
    private TextView promptTitleView;

    private void bindViews() {
        imageView = findViewById(R.id.imageView);
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        promptView = findViewById(R.id.call_word_tv);
        promptTitleView = findViewById(R.id.call_word_title_tv);
        submitButton = findViewById(R.id.submit_gv);
    }

    private void onCopyClicked(View view) {
        ClipboardHelper.getInstance().copyWithPermission(this, promptView.getText().toString());
    }
    /**
     * Forwards the record under "key2" with "key" set to 0, then logs a "画同款" analytics event
     * keyed by the prompt.
     */
    private void onSubmitClicked(View view) {
        Intent intent = new Intent(this, AIDrawSoleActivity.class);
        intent.putExtra("key", 0);
        intent.putExtra("key2", drawInfo);
        startActivity(intent);
        UmengUtil.exportEvent("画同款", drawInfo.getPrompt());
    }

    /**
     * Set from the intent in initView before any click listener is registered, so every click
     * handler reads a populated value.
     */
    AiDrawInfo2 drawInfo;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The checks run in order: permission, then login, then membership. A failing check opens the
     * permission request, login or VIP center and returns. So a user without storage permission is
     * not asked to log in until the permission is granted.
     */
    private void downloadImage(String url, View view) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desc = new ArrayList<>();
            desc.add("存储权限用于保存图片");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desc, permission);
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("请先登录");
            Utils.goLogin(this);
            return;
        }
        if (!ChargeManager.getInstance().isVip()) {
            Utils.goVipCenter(this, 0);
            showToast("请开通会员");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so success and error alike clear it.
        showLoading("请稍后...");

        DownloadManager downloader = DownloadManager.getInstance();
        String saveDir = CommonConfig.getWorksPath();
        // The name is the current time plus the URL's extension, so a URL ending in .png yields
        // "<time>.png". saveDir and filename are joined by plain concatenation, the same string in
        // the log and in the media-store call.
        String filename = DateUtil.getCurrentTime()+"."+FileUtil.getExtensionNameFromUrl(url);
        downloader.downloadWithCallback(url, saveDir, filename, new FileExporter.ExportCallback() {
            @Override
            public void onSuccess() {
              DebugLogger.d(saveDir+filename);
              // After the file lands in the works folder, it is also registered with the media
              // store so it appears in the gallery.
              FileUtil.saveToMediaStore(AIDrawInfoActivity.this,
                    saveDir+filename, "image/*");
              dismissLoading();
              showToast("成功导出到相册");
            }

            @Override
            public void onError(String info) {
                dismissLoading();
                DebugLogger.e("下载失败:info = " + info);
                showToast("下载失败");
            }
        });
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("图片详情");
        drawInfo = getIntent().getParcelableExtra("key");
        String pic_url = drawInfo.getPic_url();
        String prompt = drawInfo.getPrompt();
        String id = drawInfo.getId();
        if (!StringUtil.isEmpty(prompt)) {
            promptView.setText(prompt);
        }else{
            promptTitleView.setVisibility(View.GONE);
        }
        // Records whose id is "-999" get no draw-the-same button.
        if ("-999".equals(id)) {
            submitButton.setVisibility(View.GONE);
        }
        // Clearing any earlier request on the view first keeps a stale load from landing after the
        // new one.
        Glide.with(this)
                .clear(imageView);

        // SIZE_ORIGINAL makes Glide decode the full-size bitmap, so its width and height give the
        // true aspect ratio.
        SimpleTarget<Bitmap> customTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int bigHeight = bitmap.getHeight();
                int bigWidth = bitmap.getWidth();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                // Height is the view's layout width scaled by the image's height-to-width ratio.
                // Width 900 with a 1024x1536 bitmap gives 900*1536/1024 = 1350. The float
                // arithmetic keeps the fraction until the final cast truncates it.
                int bottomMax = (int) ((float) layoutParams.width * bigHeight / bigWidth);
                layoutParams.height=bottomMax;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(bitmap);

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // This custom target draws its own states, so the default picture covers both the
                // wait and a failure.
                imageView.setImageResource(com.bl.baseutils.R.mipmap.icon_defult_pic);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                imageView.setImageResource(com.bl.baseutils.R.mipmap.icon_defult_pic);
            }
        };
        Glide.with(imageView)
                .asBitmap()
                .load(pic_url)
                .placeholder(com.bl.baseutils.R.mipmap.icon_defult_pic)
                .error(com.bl.baseutils.R.mipmap.icon_defult_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(customTarget);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClicked);
        // The download uses the same URL that was loaded into the view.
        findViewById(R.id.download_gv).setOnClickListener(v -> downloadImage(pic_url, v));
        findViewById(R.id.submit_gv).setOnClickListener(this::onSubmitClicked);
        findViewById(R.id.copy_gv).setOnClickListener(this::onCopyClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_info;
    }
}
