/*
 * Shows a finished drawing from the URL in the "TITLE" extra with its prompt from "TEXT", and lets
 * the user save the image into the device gallery. The image is downloaded to a temporary folder,
 * then copied into the gallery by one of two routes depending on the platform version. The
 * temporary file is deleted afterwards. A failed download or an unparsable URL ends in a
 * download-failed toast.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.DebugLogger;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.glide.GlideLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@Deprecated
public class AIDrawResultActivity extends BaseActivity{
    private ImageView imageView;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView promptView;

    /**
     * Only storage permission is checked here, with no login or membership gate. Without
     * permission the user is sent to grant it, and no download starts.
     */
    private void downloadImage(String url, View view) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desc = new ArrayList<>();
            desc.add("存储权限用于保存无水印图片到本地sd卡");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desc, permission);
            return;
        }
        showToast("下载中");
        try {
            // The name is the current millisecond time followed by "play.png", so a clock value of
            // 1234 gives "1234play.png".
            String fileName=System.currentTimeMillis()+"play.png";
            DownloadUtil.get().download(new URL(url), CommonConfig.getTmpPath(),
                    fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Above API 29, the decoded bitmap goes through saveImageToGallery2. On 29 and
                    // below, the file is inserted with MediaStore.Images.Media.insertImage and a
                    // media-scanner broadcast for its path follows.
                    if (Build.VERSION.SDK_INT > 29) {
                        //保存图片到相册
                        FileUtil.saveImageToGallery2(AIDrawResultActivity.this, BitmapFactory.decodeFile(file.getPath()));
                    } else {
                        try {
                            //保存图片到相册
                            MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), file.getAbsolutePath(), fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        //发送广播更新媒体库
                        BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + file.getAbsolutePath())));
                    }
                    // The temporary copy is deleted only after the gallery step in either branch
                    // has run.
                    FileUtil.delFile(CommonConfig.getTmpPath()+fileName);
                    showToast("文件已添加到相册！");
                }

                @Override
                public void onDownloading(final int progress) {
                    // Progress is only logged; the screen shows no progress of its own beyond the
                    // initial toast.
                    DebugLogger.d("progress = " + progress);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                     // The exception message is written to the log file before the failure toast.
                     LogUtils.saveLogFile("eeee "+e.getMessage());
                     showToast(R.string.download_failed);
                }
            });
        } catch (MalformedURLException e) {
            // A URL that fails to parse stops here with a printed stack trace and a failure toast.
            e.printStackTrace();
            showToast(R.string.download_failed);
        }
    }


    private void onBackClicked(View view) {
        finish();
    }

    private void bindViews() {
        imageView = findViewById(R.id.imageView);
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        promptView = findViewById(R.id.call_word_tv);
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("绘画结果");
        String url = getIntent().getStringExtra("TITLE");
        String prompt = getIntent().getStringExtra("TEXT");
        promptView.setText(prompt);
        GlideLoader.with(this).asBitmap().load(url).into(imageView);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClicked);
        // The save button downloads the same URL shown in the preview.
        findViewById(R.id.submit_gv).setOnClickListener(v -> downloadImage(url,v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }
}
