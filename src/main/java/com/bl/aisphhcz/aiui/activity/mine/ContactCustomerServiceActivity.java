/*
 * Shows a QR code fetched from the server for the current user and lets the user save an image of
 * it to the gallery or share it through SHARE_MEDIA.WEIXIN. The code's JSON, with an expire time,
 * is cached in SPUtils under "CreateQyQrCode" plus the user id. Both loading and saving compare
 * that time with System.currentTimeMillis before using the cache, and request a fresh code
 * otherwise. Saving and sharing capture the qrCl layout into a bitmap inside a TaskExecutor2 task
 * and return UI work through post. If the request fails, the screen hands over to Utils.goService
 * and closes.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bl.painting.AppConstants;
import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.WxQrCodeBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import app.binding.ActivityContactCustomerServiceBinding;
import com.bl.aisphhcz.network.NetCallbacks;
import app.log.DebugLogger;

public class ContactCustomerServiceActivity extends BaseVBActivity<ActivityContactCustomerServiceBinding> {

    /**
     * Opens the service screen through Utils.goService with 0, the same call the request failure
     * path makes.
     */
    private void onServiceClicked(View view) {
        Utils.goService(0,  this);
    }

    private void onSaveClicked(View v) {
        saveOrShare(getBinding().qrCl, false);
    }

    /**
     * Runs inside the TaskExecutor2 task, so the share UI is built inside post. Sharing wraps the
     * bitmap in a UMImage, and the listener dismisses loading on result, error or cancel. Saving
     * writes the bitmap through FileUtil.saveImageToGallery2.
     */
    private void saveQrCode(View view, boolean sendWx) {
        Bitmap saveBitmap;
        try {
            saveBitmap = captureView(view);
            if (saveBitmap != null) {
                if (sendWx){
                    Bitmap bitmap = saveBitmap;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(ContactCustomerServiceActivity.this, bitmap);
                            new ShareAction(ContactCustomerServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            dismissLoading();
                                        }
                                    }).share();
                        }
                    });
                } else {
                    FileUtil.saveImageToGallery2(this, saveBitmap);
                }
            }
            // Reached after either path has started, so loading is dismissed here as well as in
            // the share listener. The success toast is shown only for saving.
            post(this::dismissLoading);
            if (!sendWx) {
                showToast("成功保存到相册");
            }
        } catch (Exception e) {
            // Any exception from capturing or saving dismisses loading and reports the failure.
            post(this::dismissLoading);
            showToast("保存失败");
        }
    }

    private void onShareClicked(View v) {
        saveOrShare(getBinding().qrCl, true);
    }

    private void showQrCode(WxQrCodeBean data) {
        DebugLogger.d(GsonUtils.beanToJson(data));
        // Glide loads the URL from getQr_code into qrIv.
        Glide.with(this).load(data.getQr_code()).into(getBinding().qrIv);
    }

    private void setListeners() {
        getBinding().wxTv.setOnClickListener(this::onShareClicked);
        getBinding().saveTv.setOnClickListener(this::onSaveClicked);
        getBinding().wyTv.setOnClickListener(this::onServiceClicked);
    }


    private void saveOrShare(View saveLayout, boolean sendWx) {
        // Without MANAGE_EXTERNAL_STORAGE, this passes parallel lists (one reason label, one
        // permission name) to Utils.goPermission and stops, so the user must tap again after
        // granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> labels = new ArrayList<>();
            labels.add("存储权限用于保存图片!");
            ArrayList<String> permissionNames = new ArrayList<>();
            permissionNames.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, labels, permissionNames);
        } else {
            // Reads the cache again rather than trusting what is on screen. An expired or
            // unreadable entry triggers requestQrCode and an expiry toast instead of capturing a
            // stale code.
            WxQrCodeBean wxUrl = GsonUtils.jsonToBean((String) SPUtils.get("CreateQyQrCode" + UserSession.getInstance().userId, ""), WxQrCodeBean.class);
            if (wxUrl != null && wxUrl.getExpire_time() > System.currentTimeMillis()) {
                showLoading("请稍后...");
                TaskExecutor2.getInstance().execute(() -> saveQrCode(saveLayout, sendWx));
            } else {
                requestQrCode();
                showToast("二维码已失效");
            }
        }

    }


    /**
     * An empty cache string and an entry whose expire time has passed both lead to requestQrCode.
     * getExpire_time is compared with currentTimeMillis, so it is treated as epoch milliseconds.
     */
    private void loadQrCode() {
        // The QR code is cached per user until it expires
        String wxUrl = (String) SPUtils.get("CreateQyQrCode" + UserSession.getInstance().userId, "");
        if (StringUtil.isEmpty(wxUrl)) {
            requestQrCode();
        } else {
            WxQrCodeBean qrBean = GsonUtils.jsonToBean(wxUrl, WxQrCodeBean.class);
            if (qrBean != null && qrBean.getExpire_time() > System.currentTimeMillis()) {
                showQrCode(qrBean);
            } else {
                requestQrCode();
            }
        }
    }

    private void requestQrCode() {
        showLoading("请稍后...");
        Map<String, Object> params = new HashMap<>();
        // The JSON body carries a single remarkState entry, a fixed prefix followed by the user
        // id, and is sent under request code "1191".
        String remarkName = "AI视频绘画创作_安卓_" + UserSession.getInstance().userId;
        params.put("remarkState", remarkName);
        HttpClient.sendRequest(BaseApplication.getInstance(), "1191", GsonUtils.beanToJson(params), new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String result) {
                // On failure the service entry is made visible, the user is sent to the service
                // screen, and this activity closes.
                dismissLoading();
                getBinding().wyTv.setVisibility(View.VISIBLE);
                Utils.goService(0,  ContactCustomerServiceActivity.this);
                finish();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                BaseNetBean<WxQrCodeBean> baseNetBean = GsonUtils.buildGson().fromJson(result,
                        new TypeToken<BaseNetBean<WxQrCodeBean>>() {
                        }.getType());
                if (baseNetBean != null && baseNetBean.getData() != null) {
                    // initExpireTime runs before caching so the stored JSON carries the expire
                    // time that loadQrCode and saveOrShare read.
                    baseNetBean.getData().initExpireTime();
                    SPUtils.put("CreateQyQrCode" + UserSession.getInstance().userId, GsonUtils.beanToJson(baseNetBean.getData()));
                    showQrCode(baseNetBean.getData());
                } else {
                    // A reply without data caches nothing and only reveals the service entry.
                    getBinding().wyTv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText("联系我们");
        loadQrCode();
        setListeners();

        // wyTv starts visible only for users whose id is in the configured service list. The
        // request failure paths can still reveal it later.
        List<String> authors = ConfigManager.getInstance().getServiceUserIds();
        if (authors != null && authors.contains(AppConstants.cachedUserId)) {
            getBinding().wyTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().wyTv.setVisibility(View.GONE);
        }
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size at 4 bytes a pixel, so a
     * 600×800 view takes 1,920,000 bytes. A zero measured size makes createBitmap throw, which
     * saveQrCode catches.
     */
    @NonNull
    private Bitmap captureView(View v) {
        DebugLogger.d("width2=" + v.getWidth() + ",height2=" + v.getHeight());
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        DebugLogger.d("width2=" + width + ",height2=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
