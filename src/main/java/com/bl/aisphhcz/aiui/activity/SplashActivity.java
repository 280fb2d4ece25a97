/*
 * Startup screen that decides whether the user must accept the privacy statement before the app
 * initialises. initView registers with RxBus and calls checkVersion, which compares the version
 * code saved under VERSION_KEY with the current one. On a match it runs initialize straight away.
 * Otherwise it opens StatementActivity, whose answer comes back as a "refresh" bus event handled
 * by onRefresh. After agreement, initialize starts the SDKs and loads config, and the config
 * callback starts the token timer and schedules the jump to MainActivity through the shared
 * handler. After refusal, an in-app consent dialog with clickable policy links is shown, and those
 * links are also routed through the handler.
 */
package com.bl.aisphhcz.aiui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.AboutActivity;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TokenManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.commonsdk.UMConfigure;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * <p>
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Key under which the accepted app version code is stored; a stored value equal to the running
     * version code means consent was already given for this version.
     */
    public static final String VERSION_KEY = "version";// 版本号
    private static final int MSG_SHOW_STATEMENT_DIALOG = 2000;
    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_LINK = 2;
    /**
     * Handler(Callback) binds to the looper of the thread building the activity, so every case
     * below runs on the UI thread; returning false only lets the empty default handleMessage run
     * as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_GO_MAIN:// 跳转主页面

                    goToMain();
                    break;
                case MSG_LINK:// 跳转连接
                    // arg1 carries the UrlSpan type: 1 opens the user agreement, and any other
                    // value (2 from the privacy spans) opens the privacy policy, with the URL
                    // taken from msg.obj.
                    if (msg.arg1 == 1) {
                        //协议
                        HelpActivity.startWithTitle(SplashActivity.this, "用户服务条款", (String) msg.obj);
                    } else {
                        //隐私
                        HelpActivity.startWithTitle(SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) msg.obj);

                    }
                    break;
                // Brings up the in-app consent dialog after the statement screen is refused.
                case MSG_SHOW_STATEMENT_DIALOG:

                    showStatementDialog();
                    break;

            }

            return false;
        }
    });

    private void goToMain() {
        // Drops every pending message, so a second queued MSG_GO_MAIN or a late link message
        // cannot start another activity once this one finishes.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openStatement() {
        Intent intent = new Intent(SplashActivity.this, StatementActivity.class);
        startActivity(intent);

    }

    private void showStatementDialog() {
        // setContentView runs after show() so the custom layout replaces the content the
        // AlertDialog installs when shown; setCancelable(false) blocks back and outside taps, so
        // the user must pick a button.
        final Dialog dialog = new AlertDialog.Builder(SplashActivity.this, R.style.DialogStyle).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);
        final TextView statementText = dialog.findViewById(R.id.content);
        String statement = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、" +
                "为保证您可以正常使用本软件所有功能，请同意我们的协议。";
        SpannableString spannableString = new SpannableString(statement);

        // Marks every occurrence of the keyword; the text holds one of each, so each loop body
        // runs once. For example, after a match at index i the search resumes at i + 6, past the
        // six-character keyword.
        int index = statement.indexOf("《用户协议》");
        while (index != -1) {
            //这一步使用ClickableSpan将点击事件独立出来，不影响其他文本点击
            spannableString.setSpan(new UrlSpan(SplashActivity.this, 1, Utils.getUserStatementUrl()), index, index + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //改变字符串里面有相同关键字的起始位置（如果不改变，会无限循环下去）
            index = index + "《用户协议》".length();
            index = statement.indexOf("《用户协议》", index);
        }
        // Privacy links use type 2, which the MSG_LINK case treats as the privacy policy.
        index = statement.indexOf("《隐私政策》");
        while (index != -1) {
            //这一步使用ClickableSpan将点击事件独立出来，不影响其他文本点击
            spannableString.setSpan(new UrlSpan(SplashActivity.this, 2, Utils.getPricacyUrl()), index, index + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //改变字符串里面有相同关键字的起始位置（如果不改变，会无限循环下去）
            index = index + "《隐私政策》".length();
            index = statement.indexOf("《隐私政策》", index);
        }
        statementText.setText(spannableString);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans.
        statementText.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可跳转

        // Saving the current version code means later launches of this same version skip the
        // statement and go straight to initialize.
        dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同意
                SPUtils.put(VERSION_KEY, Utils.getVersionCode());
                initialize();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing here ends the whole process rather than just this activity.
                System.exit(0);
                dialog.dismiss();
            }
        });
    }

    private void initialize() {
        // Consent is recorded first, and the WeChat install check is cached for other screens to
        // read.
        SPUtils.put("agree_permission", true);
        SPUtils.put("isWeixinInstalled", AboutActivity.isAppInstalled(this, "com.tencent.mm"));
        BaseApplication.getInstance().initSdks();
        // The rest of startup waits for config loading; finish here is the ConfigManager callback,
        // not Activity.finish.
        ConfigManager.getInstance().init(new ConfigManager.Callback() {
            @Override
            public void finish() {
                TokenManager.getInstance().startTokenTimer();

                initAppData();
            }
        });
    }

    private void initAppData() {
        // Tracker config is initialised only when no device description is known yet.
        if (StringUtil.isEmpty(AppInfo.getInstance().deviceDescription)) {
            BaseApplication.getInstance().initTrackerConfig();
        }
        // A logged-in session supplies its stored device id; otherwise one is read from the
        // device.
        BaseApplication.setDeviceId(UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().deviceId : Utils.getDeviceId(this));
        // Navigation happens 1500 ms later through the handler, so goToMain and onDestroy can
        // still cancel it.
        handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1500);
    }

    private int getCurrentVersion() {
        return Utils.getVersionCode();
    }

    private void checkVersion() {
        try {
            // Defaults to 0 when nothing is stored, so a fresh install goes to the statement
            // unless the version code is itself 0. If anything throws, such as a stored value that
            // is not an Integer, it is only logged and neither path runs.
            int savedVersion = (int) SPUtils.get(VERSION_KEY, 0);
            if (savedVersion == getCurrentVersion()) {
                // 进入主界面
                initialize();
            } else {
                openStatement();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes link taps through the handler as MSG_LINK messages instead of starting HelpActivity
     * directly.
     */
    private class UrlSpan extends ClickableSpan {
        private String url;
        private Context activity;
        int type;

        public UrlSpan(SplashActivity splashActivity, int type, String url) {
            activity = splashActivity;
            this.url = url;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // obtainMessage sets the handler as the target, so sendToTarget delivers url and type
            // to the MSG_LINK case.
            Message message = handler.obtainMessage(MSG_LINK);
            message.obj = url;
            message.arg1 = type;
            message.sendToTarget();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links are drawn in blue without the default underline.
            ds.setColor(Color.BLUE);//设置文字颜色
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void initView() {

        // Registration comes before checkVersion so the "refresh" event posted by
        // StatementActivity reaches onRefresh.
        RxBus.get().register(this);

        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the queue stop bus events and a delayed MSG_GO_MAIN from
        // acting on a destroyed activity.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives CustomDialog events tagged "refresh" on the main thread; the type string picks
     * agreement or refusal, and other types are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        switch (refresh.type) {
            case "agree_xieyi":
                // 进入主界面
                SPUtils.put(VERSION_KEY, Utils.getVersionCode());
                initialize();
                break;
            case "refuse_xieyi":
                // On refusal, the rejection is reported to UMeng and no consent is recorded, and
                // the handler then shows the in-app dialog for a second choice.
                UMConfigure.submitPolicyGrantResult(SplashActivity.this, false);
                SPUtils.put("agree_permission", false);

                handler.sendEmptyMessage(MSG_SHOW_STATEMENT_DIALOG);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
