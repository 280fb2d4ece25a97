/*
 * Shows an account-deletion web page and, once the user confirms in a dialog, sends request "1037"
 * with the stored credentials. On success it wipes local account data and closes. The network
 * callbacks only post messages to messageHandler, so the toast, the error dialog and the data wipe
 * run on the thread that created the activity. The confirm button is disabled while the
 * confirmation dialog is open, and it is re-enabled when the dialog is answered or when
 * authentication fails. clearAccountData resets the shared UserSession singleton and the VIP
 * settings, deletes app directories and posts a "refresh" event on RxBus.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.ProgressWheel;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class UnregisterActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout rootLayout;
    private TextView titleView;
    private View confirmButton;
    private View backButton;
    private RelativeLayout loadingLayout;
    /**
     * Message codes for messageHandler: 1 shows the success toast and wipes account data; 2
     * re-enables confirm and shows the authentication error dialog.
     */
    private static final int MSG_UNREGISTER_SUCCESS = 1;
    private static final int MSG_AUTH_FAILED = 2;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the activity, so replies
     * from HttpClient reach UI code only through this handler. Returning false lets Handler's own
     * handleMessage run afterwards, and that method does nothing here.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_UNREGISTER_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！",
                            Toast.LENGTH_LONG).show();
                    clearAccountData();
                    break;
                case MSG_AUTH_FAILED:
                    // Makes confirm usable again so the user can retry after the error dialog.
                    findViewById(R.id.confirm).setClickable(true);
                    DialogUtils.showMessageDialog(UnregisterActivity.this, "认证出错，请退出后重新登录，然后再试一次， 或者您也可以联系客服进行删除！");
                    break;

                default:
                    break;
            }
            return false;
        }
    });
    private ProgressWheel progressWheel;
    /**
     * Both buttons forward to handleClick. This must run before initView uses titleView and
     * rootLayout, or those fields are still null.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        webView = findViewById(R.id.webView1);
        backButton = findViewById(R.id.m_back_iv);
        confirmButton = findViewById(R.id.confirm);
        backButton.setOnClickListener(this::onBackClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private boolean unregistering = false;

    /**
     * Packs the four auth fields of UserSession into a map and serialises it with Gson, giving one
     * JSON object with keys authtype, authname, authpassword and authunionid. Because it is a
     * HashMap, the key order in the JSON is not fixed.
     */
    private void submitUnregister() {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("authtype", UserSession.getInstance().authType);
        paramMap.put("authname", UserSession.getInstance().authName);
        paramMap.put("authpassword", UserSession.getInstance().authPassword);
        paramMap.put("authunionid", UserSession.getInstance().authUnionid);

        String jsonString = new Gson().toJson(paramMap);

        HttpClient.sendRequest(this, "1037", jsonString, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                messageHandler.sendEmptyMessage(MSG_UNREGISTER_SUCCESS);
            }

            @Override
            public void onFailed(String message) {
                Message errorMessage = messageHandler.obtainMessage(MSG_AUTH_FAILED);
                errorMessage.obj = message;
                errorMessage.sendToTarget();
            }
        });
    }

    /**
     * Back first steps back through the WebView's history and closes the screen only when there is
     * no page to return to.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if(id == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else
                finish();
        } else if (id == R.id.confirm) {
            // Disabled before the dialog opens so a second tap cannot stack another prompt; the
            // dialog callback re-enables it whatever the answer.
            findViewById(R.id.confirm).setClickable(false);
            Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Only index 1 submits. Any other index just re-enables the button, which also
                    // happens right after the request is sent, before any reply arrives.
                    if (index == 1) {
                        UnregisterActivity.this.submitUnregister();
                    }
                    findViewById(R.id.confirm).setClickable(true);
                }
            });
        }
    }

    /**
     * Any exception from startActivity is caught and printed, so the caller never learns that the
     * launch failed.
     */
    public static void start(Activity c) {
        try {
            Intent intent = new Intent(c, UnregisterActivity.class);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked(View v) {
        handleClick(v);
    }

    private void onConfirmClicked(View v) {
        handleClick(v);
    }

    /**
     * Request "1185" goes out with an empty body and is not waited on. The wipe below runs at once
     * whatever the reply, and a failure only dismisses the loading indicator.
     */
    public void clearAccountData() {
        HttpClient.sendRequest(this, "1185", "", new ResponseCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
            }
        });

        // Removes the stored WeChat authorization, passing no listener.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN , null);
        // Clears the app root path, then the app's private cache, databases and shared_prefs
        // directories, which are addressed by fixed paths.
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.bl.aisphhcz/cache");
        FileUtil.delAllFile("/data/data/com.bl.aisphhcz/databases");
        FileUtil.delAllFile("/data/data/com.bl.aisphhcz/shared_prefs");


        // Resets the in-memory session: strings become empty, gender becomes 2, netCoins becomes 0
        // and musicIds becomes a new empty list. These values persist only through the save() call
        // further down.
        UserSession.getInstance().userName = "";
        UserSession.getInstance().email = "";
        UserSession.getInstance().gender = 2;
        UserSession.getInstance().qq = "";
        UserSession.getInstance().telephone = "";
        UserSession.getInstance().weixin = "";
        UserSession.getInstance().photo = "";
        UserSession.getInstance().netCoins = 0;
        UserSession.getInstance().authName = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().province = "";
        UserSession.getInstance().city = "";
        UserSession.getInstance().area = "";
        UserSession.getInstance().serverUpdateIndex = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().authUnionid = "";
        UserSession.getInstance().userId = "";
        UserSession.getInstance().sessionId = "";
        UserSession.getInstance().musicIds = new ArrayList<>();
        UserSession.getInstance().serverUpdateIndex = "";
        // VIP end time is emptied and VIP status is set to "-1" in CommonSetting.
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        UserSession.getInstance().save();
        // Posts under the "refresh" tag with a CustomDialog("userinfo") payload, then closes this
        // screen.
        RxBus.get().post("refresh", new CustomDialog("userinfo"));
        finish();
    }


    @Override
    protected void initView() {
        bindViews();
        loadingLayout = findViewById(R.id.loading_layout);

        titleView.setText("注销账号");
        Utils.setStatusBar(this,rootLayout);

        // Finds the same view that bindViews already stored.
        webView=findViewById(R.id.webView1);
        // Clears cache, form data, history and all web storage before loading, so the page starts
        // without earlier session data.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        webView.getSettings().setJavaScriptEnabled(true);
        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(UnregisterActivity.this, 1.5f));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The loading layout shows for any progress below 100 and hides at 100. The visibility
        // check skips redundant set calls while progress climbs.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if (View.VISIBLE != loadingLayout.getVisibility()) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // 设置不调用系统浏览器
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webView.loadUrl("https://www.service.example/newapp/account_unregister.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pause and resume are forwarded to the WebView so it follows the activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }
}
