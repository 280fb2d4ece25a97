/*
 * A base fragment that gives subclasses a loading dialog, run-once lazy loading and ImmersionBar
 * title-bar setup. showLoading and dismissLoading both post their dialog work to the activity's UI
 * thread, so network callbacks can call them from any thread. tryLazyLoad calls onLazyLoad once
 * per instance, and only after isPrepared is set. It is reached from setUserVisibleHint(true) and
 * onHiddenChanged(false). The title-bar helpers only vary how ImmersionBar places the bar, the
 * font darkness and the keyboard handling.
 */
package com.bl.aisphhcz.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bl.aisphhcz.ui.dialog.LoadingDialog3;
import com.gyf.immersionbar.ImmersionBar;

import callback.ChatCallback;
import contract.ChatListener;
import callback.ContextProvider;

public class BaseFragment extends Fragment
        implements ChatCallback, ContextProvider, ChatListener {

    /**
     * Set in onDestroy; dismissLoading and isGone read it, so a destroyed fragment stops touching
     * its dialog.
     */
    boolean isDestroyed;
    /**
     * Created on the first showLoading and then reused; later calls only change its title.
     */
    protected LoadingDialog3 loadingDialog;
    protected boolean isPrepared = false;   // 是否已经预加载
    protected boolean isDataLoaded = false; // 是否已经加载数据

    @Override
    public void dismissLoading() {
        // Nothing to dismiss if no dialog was ever shown, or if the fragment has already been
        // destroyed.
        if (loadingDialog == null || isDestroyed) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public void showLoading(final String msg) {
        // The dialog is built and updated inside the runnable, so construction also happens on the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog3(getActivity(), msg, new LoadingDialog3.LoadingListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    loadingDialog.setTitle(msg);
                }

                loadingDialog.show();
            }
        });

    }

    /**
     * 应用全局Immersion Bar配置
     *
     * @param titleBar       顶部view
     * @param isDarkMode     是否使用深色字体
     * @param keyboardEnable 是否启用键盘模式
     */
    protected void applyImmersionBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        // titleBar(...) offsets the given view for the status bar, while
        // applyImmersionBarWithTitle uses titleBarMarginTop instead; both resize the window for
        // the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * All three conditions must hold. isPrepared starts false and is not set in this class, so
     * nothing loads until a subclass sets it. The flag is set after onLazyLoad returns, so a
     * throwing onLazyLoad is retried on the next visibility change.
     */
    protected void tryLazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isDataLoaded) {
            onLazyLoad();
            isDataLoaded = true;
        }
    }

    protected void initTitleBar(View titleBar) {
        applyDefaultTitleBar(titleBar, true);
    }

    /**
     * True once the fragment is detached or has passed onDestroy; callers can check it before
     * touching views from async callbacks.
     */
    public boolean isGone() {
        return isDetached() || isDestroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming shown can trigger loading; hiding does nothing.
        if (!hidden) {
            tryLazyLoad();
        }
    }

    /**
     * 延迟加载方法（子类重写）
     * 在Fragment首次可见时调用
     */
    public void onLazyLoad() {
        // 子类重写以实现延迟加载逻辑
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint is one of the three conditions in tryLazyLoad, so only a change to
        // visible is worth re-checking.
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    /**
     * 应用带标题栏的样式
     *
     * @param titleBar       标题栏view
     * @param isDarkMode     是否使用深色字体
     * @param keyboardEnable 是否启用键盘模式
     */
    protected void applyImmersionBarWithTitle(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * 应用标题栏样式（启用键盘模式）
     *
     * @param titleBar   标题栏view
     * @param isDarkMode 是否使用深色字体
     */
    protected void applyTitleBarStyle(View titleBar, boolean isDarkMode) {
        applyImmersionBarWithTitle(titleBar, isDarkMode, true);
    }

    /**
     * 应用默认标题栏样式（启用键盘模式）
     *
     * @param titleBar   标题栏view
     * @param isDarkMode 是否使用深色字体
     */
    protected void applyDefaultTitleBar(View titleBar, boolean isDarkMode) {
        applyImmersionBar(titleBar, isDarkMode, true);
    }
}
