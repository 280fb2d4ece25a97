/*
 * Takes a short-video share link from the text view or the clipboard and sends it to a parsing
 * service through UrlRequest. It downloads the video URL from the reply into the temp folder and
 * then saves that file to the media store. The checks run in this order: storage permission on
 * tap, login, the usage limit, a non-empty link, then VIP status. Each failed check stops with a
 * redirect or a toast. The loading dialog opens before the link check, so every later exit must
 * dismiss it.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.VideoParseInfo;
import com.bl.aisphhcz.network.UrlRequest;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import app.log.DebugLogger;
import com.bl.aisphhcz.network.NetCallbacks;

public class RemoveWatermarkActivity extends BaseActivity {

    private static final String TAG = "RemoveWatermarkActivity";

    private TextView urlView;

    private int watermarkCount = 0;

    String outputName;

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onClearClick(View v){
        urlView.setText("");
        showToast("清空成功");
    }
    /**
     * When storage permission is missing, the permission flow opens with an explanation and
     * nothing else happens, so the user taps again after granting.
     */
    private void onPlayLayoutClick(View v) {
        
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ArrayList<String> permissionDeniedList = new ArrayList<>();
            permissionDeniedList.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionDeniedList, permissions);
            return;
        }

        removeWatermark();

    }

    private void loadWatermarkCount() {
        watermarkCount = (int) SPUtils.get(TAG, 0);
    }

    private void onCopyUrlClick(View v) {
        urlView.setText(ClipboardHelper.getInstance().getClipboardText());
    }

    public void removeWatermark() {
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }

        if (Utils.limitToRemoveWatermark(this)) return;

        showLoading("解析中...");

        // The hint text counts as an empty link, and the clipboard text is used instead.
        if (TextUtils.isEmpty(urlView.getText().toString())||"粘贴复制短视频链接".equals(urlView.getText().toString())) {
            urlView.setText(ClipboardHelper.getInstance().getClipboardText());

            if (TextUtils.isEmpty(urlView.getText())){
                dismissLoading();
                Toast.makeText(this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (ChargeManager.getInstance().isVip()) {

            new UrlRequest(this).fetchUrl(urlView.getText().toString(), new NetCallbacks.ResponseCallback() {

                @Override
                public void onFailed(String info) {
                    dismissLoading();
                    DebugLogger.d("解析失败:" + info);
                    showToast("解析失败:暂不支持此平台");
                }

                @Override
                public void onSuccess(String result) {
                    if (TextUtils.isEmpty(result)) {
                        dismissLoading();
                        showToast("去水印失败");
                        return;
                    }
                    // The stored "RemoveWatermark" counter goes up for every non-empty reply,
                    // before parsing, so a reply with no video URL is still counted.
                    SPUtils.put("RemoveWatermark", (int) SPUtils.get("RemoveWatermark", 0) + 1);

                    try {
                        VideoParseInfo videoParseInfo = GsonUtils.jsonToBean(result, VideoParseInfo.class);
                        // The name is a seconds timestamp, so 1700000000123 ms becomes
                        // "mark_1700000000.mp4", and two parses in the same second get the same
                        // name.
                        outputName = "mark_" + System.currentTimeMillis() / 1000;
                        String out = outputName + ".mp4";

                        if (videoParseInfo != null && videoParseInfo.getData() != null && !TextUtils.isEmpty(videoParseInfo.getData().getUrl())) {
                            DownloadUtil.get().download(new URL(videoParseInfo.getData().getUrl()),
                                    CommonConfig.getTmpPath(), out, new DownloadUtil.OnDownloadListener() {

                                        // The saved path is rebuilt from the temp folder plus the
                                        // output name rather than taken from the downloaded file
                                        // argument.
                                        private void saveToGallery(File file, String out) {
                                            FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + out), RemoveWatermarkActivity.this);
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            // Saving and dismissing the dialog are moved onto the
                                            // UI thread before they touch the media store and the
                                            // loading dialog.
                                            RemoveWatermarkActivity.this.runOnUiThread(() -> saveToGallery(file, out));
                                        }

                                        @Override
                                        public void onDownloading(final int progress) {
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            dismissLoading();
                                            showToast("下载失败");
                                            DebugLogger.e(e.getMessage());
                                        }
                                    });
                        } else {
                            dismissLoading();
                            showToast("去水印失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("去水印失败");
                    }

                }

            });

        } else {
            dismissLoading();

            showToast("请开通会员再使用");
            Utils.goVipCenter(this, 0);


        }


    }

    @Override
    protected void initView() {
        TextView titleTv = (TextView) findViewById(R.id.m_title_tv);
        titleTv.setText("去水印");
        applyStatusBar(findViewById(R.id.m_root_ll), true, true);
        (findViewById(R.id.m_back_iv)).setOnClickListener((v -> onBackClick(v)));
        urlView = (TextView) findViewById(R.id.tv_copy_url);
        (findViewById(R.id.play_layout)).setOnClickListener((v -> onPlayLayoutClick(v)));
        urlView.setOnClickListener((v -> onCopyUrlClick(v)));
        (findViewById(R.id.m_delete_ll)).setOnClickListener((v -> onClearClick(v)));
        loadWatermarkCount();
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_remove_watermark;
    }
}
