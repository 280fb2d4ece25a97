/*
 * Base screen for layout-id activities: onCreate inflates getLayoutId(), makes the status bar
 * transparent with a full-screen light-status-bar layout, then runs the subclass's initView before
 * wiring the back button. Helpers set the title text and style the status and navigation bars
 * through ImmersionBar. They also show or hide one lazily created LoadingDialog3 from any thread
 * by posting to the UI thread. Density is rescaled to a 414-wide design on main-thread resource
 * reads and on landscape changes, and a restore without the CommonManager config restarts the app.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.LoadingDialog3;
import com.bl.aisphhcz.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvero.common.CommonManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

import contract.LoadingView;
import contract.ChatListener;
import callback.ChatCallback;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class BaseActivity extends AppCompatActivity implements ChatCallback, ChatListener, LoadingView {

    /**
     * Holds the last text passed to setTitleText, kept even when the layout has no title view.
     */
    protected String title = "";
    protected LoadingDialog3 loadingDialog;

    private void initialize() {
        initView();
        setupBackButton();
    }

    private void finishOnBack(View view) {
        finish();
    }

    /**
     * Looks up m_title_tv on each call; layouts without it only store the text, and the view must
     * be a TextView or the cast throws.
     */
    protected void setTitleText(String str) {
        title = str;
        View titleView = findViewById(R.id.m_title_tv);
        if (titleView != null) {
            ((TextView) titleView).setText(str);
        }
    }

    protected abstract int getLayoutId();

    protected boolean isPortrait() {
        return true;
    }

    protected void setupTitleBar() {
        applyStatusBar(null, true, false);
    }

    protected void setupTitleBarDark(View titleBar) {
        applyStatusBar(titleBar, true, false);
    }

    protected void setupTitleBarLight(View titleBar) {
        applyImmersionBar(titleBar, false, false);
    }

    /**
     * Pushes viewTitleBar below the status bar with a top margin, while applyStatusBar uses the
     * library's titleBar adjustment; every caller in this class passes false for hasSoftKeys.
     */
    protected void applyImmersionBar(View viewTitleBar, boolean isDark, boolean hasSoftKeys) {
        ImmersionBar.with(this)
                .titleBarMarginTop(viewTitleBar)
                .statusBarDarkFont(isDark)
                .navigationBarDarkIcon(isDark)
                .keyboardEnable(hasSoftKeys)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    protected void applyStatusBar(View statusBarView, boolean isDark, boolean hasSoftKeys) {
        ImmersionBar.with(this)
                .titleBar(statusBarView)
                .statusBarDarkFont(isDark)
                .navigationBarDarkIcon(isDark)
                .keyboardEnable(hasSoftKeys)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Returns true as soon as finish() has begun, not only after onDestroy.
     */
    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(BaseActivity.this, 414f, true);
        }
    }

    public void dismissLoading() {
        // The dismiss also runs while the activity is finishing, so the dialog window is closed
        // before the activity goes away.
        if (loadingDialog != null) {
            // Does nothing until showLoading has created the dialog; otherwise the dismiss is
            // posted, so background threads may call this.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    loadingDialog.dismiss();
                }
            });
        }
    }

    public void showLoading(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The dialog is built once with a no-op listener and reused, and the title is set
                // on every call, so a reused dialog shows the newest text.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog3(BaseActivity.this, str, new LoadingDialog3.LoadingListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                loadingDialog.setTitle(str);
                loadingDialog.show();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked: the focused view and event go to
        // shouldHideKeyboard, hideKeyboard runs when it returns true, and the event is still
        // dispatched normally.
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
            // Because this repeats on every read, density changed elsewhere is reset to the 414
            // width before the resources are returned.
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414, true);
        }
        return super.getResources();
    }

    protected abstract void initView();

    protected void setupBackButton() {
        // Screens without m_back_iv get no back handler; with it, a tap finishes the activity.
        View viewBack = this.findViewById(R.id.m_back_iv);
        if (viewBack != null)
            viewBack.setOnClickListener(v -> finishOnBack(v));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initialize so that findViewById in initView, setTitleText and
        // setupBackButton sees the layout.
        setContentView(getLayoutId());
        Utils.setStatusBarFullTransparent(this);
        // Replaces earlier system UI flags, drawing content under the status bar with dark
        // status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
}
