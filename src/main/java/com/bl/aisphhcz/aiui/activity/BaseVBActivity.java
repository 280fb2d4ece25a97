/*
 * View-binding counterpart of the base screen: onCreate inflates the VB binding from the class's
 * generic type argument and sets its root as content. It then makes the status bar transparent,
 * locks portrait when isPortrait() is true, and runs initView before wiring the back button. The
 * activity is itself the LoadingDialog3 listener, so subclasses override onShown or onCancel to
 * react to the one lazily created loading dialog. Resources are rescaled to a 414-wide design on
 * main-thread reads and on landscape changes, an override configuration keeps only its uiMode, and
 * a restore without the CommonManager config restarts the app.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.log.DebugLogger;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.LoadingDialog3;
import com.bl.aisphhcz.utils.Utils;
import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvero.common.CommonManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

import androidx.viewbinding.ViewBinding;

import contract.LoadingView;
import contract.ChatListener;
import callback.ChatCallback;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity implements ChatCallback, ChatListener, LoadingView, LoadingDialog3.LoadingListener {
    protected String title = "";
    public String tag;
    protected LoadingDialog3 loadingDialog;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null before onCreate, after destruction,
     * or when inflation failed.
     */
    protected VB binding;

    // 抽象方法，子类必须实现
    protected abstract void initView();

    private void initContent() {
        initView();
        setupBackButton();
    }

    private void finishOnBack(View view) {
        finish();
    }

    //是否竖屏
    protected boolean isPortrait() {
        return true;
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    protected void setTitleText(String str) {
        title = str;
        View titleView = findViewById(R.id.m_title_tv);
        if (titleView != null) {
            ((TextView) titleView).setText(str);
        }
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * Both setupTitleBar overloads request dark icons through the titleBar adjustment;
     * setupTitleBarLight uses light icons and a top margin instead.
     */
    protected void setupTitleBar() {
        applyImmersionBar(null, true, false);
    }

    protected void setupTitleBar(View viewTitleBar) {
        applyImmersionBar(viewTitleBar, true, false);
    }

    protected void setupTitleBarLight(View viewTitleBar) {
        applyStatusBar(viewTitleBar, false, false);
    }

    protected void applyImmersionBar(View viewTitleBar, boolean isDark, boolean hasSoftKeys) {
        ImmersionBar.with(this)
                .titleBar(viewTitleBar)
                .statusBarDarkFont(isDark)
                .navigationBarDarkIcon(isDark)
                .keyboardEnable(hasSoftKeys)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    protected void applyStatusBar(View statusBarView, boolean isDark, boolean hasSoftKeys) {
        ImmersionBar.with(this)
                .titleBarMarginTop(statusBarView)
                .statusBarDarkFont(isDark)
                .navigationBarDarkIcon(isDark)
                .keyboardEnable(hasSoftKeys)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Every field but uiMode is overwritten with the base context's current configuration, so
        // only night-mode state survives; for example, an override carrying a larger fontScale is
        // reset to the device value.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(BaseVBActivity.this, 414f, true);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // Does nothing before showLoading has created the dialog; otherwise the dismiss is
            // posted so background threads may call this.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    public void showLoading(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips both finishing and destroyed activities, so no dialog window is attached
                // to a closing screen.
                if (isActivityDestroyed()) {
                    return;
                }
                // The first call passes the text to the constructor with this activity as
                // listener; later calls only retitle the same dialog before showing it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog3(BaseVBActivity.this, str, BaseVBActivity.this);
                } else {
                    loadingDialog.setTitle(str);
                }
                loadingDialog.show();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch start, the focused view and event go to shouldHideKeyboard, and
        // hideKeyboard runs when it returns true; normal dispatch follows either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = this.getCurrentFocus();
            if (shouldHideKeyboard(currentFocus, ev)) {
                hideKeyboard(currentFocus);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        // adapt density to a 414 design width, only on the main thread
        if (AutoSize.checkInit() && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Repeating on every main-thread read resets any density changed elsewhere back to the
            // 414 width.
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414, true);
        }
        return super.getResources();
    }

    protected void setupBackButton() {
        View viewBack = this.findViewById(R.id.m_back_iv);
        if (viewBack != null)
            viewBack.setOnClickListener(v -> finishOnBack(v));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // inflateWithGeneric reads VB from this class's type argument; if it throws, only the
            // message is logged, binding stays null, no layout is set and the steps below still
            // run.
            this.binding = ViewBindingUtil.inflateWithGeneric(this, this.getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
        Utils.setStatusBarFullTransparent(this);
        // Replaces earlier system UI flags, drawing content under the status bar with dark
        // status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Orientation is fixed before initView runs; subclasses returning false keep the default
        // orientation.
        if (isPortrait())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super, so getBinding returns null once the screen is destroyed.
        binding = null;
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restart the app when the shared state is missing after a restore
        try {
            if (CommonManager.getInstance().getConfig() == null) {
                BaseApplication.getInstance().restartApp();
            }
        } catch (Exception e) {
            // An exception while reading the config is handled like a missing config.
            BaseApplication.getInstance().restartApp();
        }
    }

    /**
     * Empty dialog callbacks; subclasses override them to react to the loading dialog.
     */
    @Override
    public void onShown() {

    }

    @Override
    public void onCancel() {

    }
}
