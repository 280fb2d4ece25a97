/*
 * Presents the login choices: a WEIXIN login gated on an agreement checkbox, a switch to mobile
 * login, and links to the terms and privacy pages. The agreed flag starts false and is flipped
 * either by the checkbox image or by accepting the consent dialog. A completed WEIXIN
 * authorization arrives in authListener, which builds a ParamsInfos and hands it to LoginManager
 * with this activity as the callback. onSuccess and onFailed then send a message through handler,
 * which closes the screen. Login progress is also broadcast on the RxBus "refresh" tag, which this
 * activity both posts to and listens on between initView and onDestroy.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.LoginManager;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginCallback {
    /**
     * 是否同意
     */
    boolean agreed = false;
    /**
     * Checkbox icon whose image follows agreed; both this and shareApi are assigned in initView,
     * and onClick relies on them being set.
     */
    ImageView choiceImage;
    UMShareAPI shareApi;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1)
                Toast.makeText(PreLoginActivity.this, "登录失败，请稍候重试:" + msg.obj, Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.getName().contains("wx")) {
                ParamsInfos paramInfo = new ParamsInfos();
                paramInfo.authtype = "weixin";
                paramInfo.authname = (String) data.get("name");
                // The password is the unionid with "bl" appended, e.g. unionid "abc123" gives
                // "abc123bl".
                paramInfo.authpassword = (String) data.get("unionid") + "bl";
                paramInfo.authunionid = (String) data.get("unionid");
                paramInfo.name = (String) data.get("name");
                // Only the exact value "男" maps to "m"; any other gender string becomes "f".
                paramInfo.sex = ((String) data.get("gender")).equals("男") ? "m" : "f";
                paramInfo.qq = "";
                paramInfo.telephone = "";
                paramInfo.weixin = "";
                paramInfo.email = "";
                paramInfo.photo = (String) data.get("iconurl");
                loginWithParams(paramInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Posting hide_logining reaches every subscriber on the tag, including onRefresh here,
            // so a loading indicator shown elsewhere is told to close.
            RxBus.get().post("refresh", new CustomDialog("hide_logining"));
            // Only an error whose message contains "没有安装应用" gets the install hint; any other error
            // closes the screen silently.
            if (throwable.getMessage().contains("没有安装应用")) {
                ToastUtil.show(PreLoginActivity.this, "请先安装微信！");
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            RxBus.get().post("refresh", new CustomDialog("hide_logining"));
            finish();
        }
    };

    /**
     * Any exception from startActivity is printed and swallowed, so the caller gets no signal that
     * the screen did not open.
     */
    public static void start(Activity c) {
        try {
            Intent intent = new Intent(c, PreLoginActivity.class);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWithParams(ParamsInfos paramInfo) {
        // The result comes back through onSuccess or onFailed on this activity.
        LoginManager.getInstance(this).loginByParams(paramInfo, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prelogin;
    }

    @Override
    protected boolean isPortrait() {
        return false;
    }

    @Override
    protected void initView() {
        // Registered here so that onRefresh receives "refresh" events; the matching unregister is
        // in onDestroy.
        RxBus.get().register(this);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        ImageView imageView = findViewById(R.id.m_choice_iv);
        this.choiceImage = imageView;
        imageView.setOnClickListener(this);
        this.shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exitBtn) {
            // Tells listeners to refresh the user info before this screen closes with the exit
            // animation.
            RxBus.get().post("refresh", new CustomDialog("userinfo"));
            finish();
            overridePendingTransition(R.anim.exportclose, 0);
        } else if (view.getId() == R.id.sign_weixin_btn) {
            if (!this.agreed) {
                // Without prior agreement the consent dialog is shown; its confirm button records
                // agreement, starts authorization, posts "logining" instead of showing local
                // loading, and closes this screen right away.
                DialogUtils.showConsentDialog(this, new BaseDialog.DialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View rightBtn) {
                        PreLoginActivity.this.agreed = true;
                        PreLoginActivity.this.choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        PreLoginActivity.this.shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, PreLoginActivity.this.authListener);
                        RxBus.get().post("refresh", new CustomDialog("logining"));
                        PreLoginActivity.this.finish();
                    }
                });
            } else {
                // Already agreed: authorization starts and a local loading indicator covers the
                // wait until authListener or the login callbacks finish the screen.
                this.shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this.authListener);
                showLoading("登录中...");
            }
        } else if (view.getId() == R.id.sign_other_btn) {
            startActivity(new Intent(this, MobileLoginActivity.class));
            finish();
        } else if (view.getId() == R.id.m_choice_iv) {
            // Toggles agreement and keeps the icon in step with the flag.
            if (this.agreed) {
                this.agreed = false;
                this.choiceImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                this.agreed = true;
                this.choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if (view.getId() == R.id.user_statement) {
            HelpActivity.startWithTitle(this, "用户服务条款", Utils.getUserStatementUrl());
        } else if (view.getId() == R.id.privacy) {
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Dismisses any loading indicator still shown by the already-agreed login path.
        dismissLoading();
    }

    @Override
    public void onFailed(String errorMsg) {
        // what 1 makes handler show the error text as a toast before it finishes the screen.
        Message m = new Message();
        m.what = 1;
        m.obj = errorMsg;
        this.handler.sendMessage(m);
        finish();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog rxPayload) {
        String type = rxPayload.type;
        // A cancelled, failed or completed login closes this screen; any other type on the tag is
        // ignored.
        if ("hide_logining".equals(type) || "login_complete".equals(type)) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // what 0 makes handler finish without a toast; a second finish is also queued to run after
        // 2000 ms.
        Message m = new Message();
        m.what = 0;
        this.handler.sendMessage(m);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                PreLoginActivity.this.finish();
            }
        }, 2000);
    }
}
