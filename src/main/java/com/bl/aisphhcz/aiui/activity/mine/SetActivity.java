/*
 * Settings screen offering logout, account cancellation, cache clearing, a full app reset and
 * withdrawal of privacy consent. Every clickable entry funnels into handleClick, which dispatches
 * on the view id. Several actions end in logout, which notifies the server, drops the WEIXIN
 * authorization and the local UserSession, broadcasts a "userinfo" refresh and closes the screen.
 * onResume hides the logout and cancellation entries whenever no user is logged in, so their
 * visibility follows the session each time the screen returns.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import app.log.DebugLogger;

public class SetActivity extends BaseActivity {
    /**
     * Absolute app-private directories whose contents the reset action deletes, together with
     * CommonConfig's root path.
     */
    public static final String DATABASES_PATH = "/data/data/com.bl.aisphhcz/databases";
    public static final String SHARED_PREFS_PATH = "/data/data/com.bl.aisphhcz/shared_prefs";
    public static final String CACHE_PATH = "/data/data/com.bl.aisphhcz/cache";

    /**
     * 隐私政策
     */
    private LinearLayout withdrawPrivacyLayout;

    /**
     * 确认弹框
     */
    private CommonTipsDialog dialog;
    /**
     * 根布局
     */
    private LinearLayout rootLayout;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 退出登录
     */
    private GradientView logoutView;

    /**
     * 清理缓存
     */
    private View clearLayout;

    /**
     * 重置数据
     */
    private View resetLayout;

    /**
     * 返回
     */
    private View backView;
    /**
     * 注销布局
     */
    private LinearLayout unregisterLayout;


    private void initViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);
        this.logoutView = findViewById(R.id.m_out_login_tv);
        this.unregisterLayout = findViewById(R.id.m_unregister_ll);
        this.backView = findViewById(R.id.m_back_iv);
        this.resetLayout = findViewById(R.id.m_reset_ll);
        this.clearLayout = findViewById(R.id.m_clear_ll);
        this.withdrawPrivacyLayout = findViewById(R.id.withdraw_privacy_ll);

        // Each listener forwards to handleClick, so a new entry must be bound here and also given
        // an id branch there.
        this.withdrawPrivacyLayout.setOnClickListener(this::onWithdrawClick);
        this.backView.setOnClickListener(this::onBackClick);
        this.resetLayout.setOnClickListener(this::onResetClick);
        this.clearLayout.setOnClickListener(this::onClearClick);
        this.unregisterLayout.setOnClickListener(this::onUnregisterClick);
        this.logoutView.setOnClickListener(this::onLogoutClick);
    }

    private void onClearClick(View view) {
        handleClick(view);
    }

    private void onWithdrawClick(View view) {
        handleClick(view);
    }

    private void onLogoutClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onUnregisterClick(View view) {
        handleClick(view);
    }

    private void onResetClick(View view) {
        handleClick(view);
    }

    /**
     * Dispatches on the clicked view's id; an id not listed falls through with no effect.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_reset_ll) {
            Utils.showTip(SetActivity.this, "您是否要对应用进行重置？", "取消", "重置", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 resets. Logout runs first, then the root path, cache,
                    // databases and shared preferences are emptied, and restartApp is called last
                    // so the app starts over on the emptied storage.
                    if (position == 1) {
                        logout();
                        DebugLogger.d(CommonConfig.getRootPath());
                        DebugLogger.d(CACHE_PATH);
                        DebugLogger.d(DATABASES_PATH);
                        DebugLogger.d(SHARED_PREFS_PATH);
                        FileUtil.delAllFile(CommonConfig.getRootPath());
                        FileUtil.delAllFile(CACHE_PATH);
                        FileUtil.delAllFile(DATABASES_PATH);
                        FileUtil.delAllFile(SHARED_PREFS_PATH);
                        BaseApplication.getInstance().restartApp();
                    }
                }
            });
        } else if (view.getId() == R.id.m_clear_ll) {
            DialogUtils.showConfirmDialog(this, "温馨提示", "是否要清除缓存？", "清除", "取消", new CommonTipsDialog.ButtonClickListener() {

                @Override
                public void onRightClick() {
                    // Clears only the conf, music and image directories; unlike reset, it leaves
                    // the session, databases and preferences in place.
                    FileUtil.delAllFile(CommonConfig.getConfPath());
                    FileUtil.delAllFile(CommonConfig.getMusicPath());
                    FileUtil.delAllFile(CommonConfig.getImagePath());
                    ToastUtil.show(SetActivity.this, "清除缓存成功!");
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else if (view.getId() == R.id.m_unregister_ll) { // 注销
            // Account cancellation is handled in its own screen.
            UnregisterActivity.start(this);
        } else if (view.getId() == R.id.m_out_login_tv) {
            logout();
        } else if (view.getId() == R.id.withdraw_privacy_ll) {
            dialog = DialogUtils.createConfirmDialog(SetActivity.this, "撤回隐私政策授权", "如您撤回隐私政策授权，将无法体验APP的全部功能"
                    , "确认撤回", "我再想想", new CommonTipsDialog.ButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            // Drops the stored "version" preference, then opens
                            // MobileLoginActivity with the extra "key" set to true.
                            SPUtils.remove("version");
                            // 跳转登录页面
                            Intent intent = new Intent(SetActivity.this, MobileLoginActivity.class);
                            intent.putExtra("key", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                            // logout, which also finishes this screen, is deferred by 500 ms
                            // rather than run before the new screen has been started.
                            postDelayed(this::logoutFromDialog, 500);
                        }

                        private void logoutFromDialog() {
                            logout();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        initViews();
        this.titleView.setText("设置");
        Utils.setStatusBar(this, this.rootLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is non-null only after the withdrawal dialog was created; its onRightClick is
        // invoked here before the reference is cleared.
        if (null != this.dialog) {
            this.dialog.onRightClick();
            this.dialog = null;
        }
        RxBus.get().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未登录时不展示注销和退出登录
        if (UserSession.getInstance().isLoggedIn()) {
            unregisterLayout.setVisibility(View.VISIBLE);
            logoutView.setVisibility(View.VISIBLE);
        } else {
            unregisterLayout.setVisibility(View.GONE);
            logoutView.setVisibility(View.GONE);
        }

    }

    public void logout() {
        // Request code 1185 is sent with an empty body and is not awaited. Only a failure has an
        // effect, which is dismissLoading; a success response is ignored.
        HttpClient.sendRequest(this, "1185", "", new ResponseCallback() {
            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {

            }
        });
        // Local state is cleared whatever the server outcome: the WEIXIN authorization is deleted,
        // the session is reset, listeners are told to refresh user info, and then the screen
        // closes.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserSession.getInstance().reset();
        RxBus.get().post("refresh", new CustomDialog("userinfo"));
        finish();
    }

}
