/*
 * Gives activities a single lazily created LoadingDialog behind the LoadingView interface.
 * showLoading posts to the UI thread, does nothing once the activity is destroyed, creates the
 * dialog once, resets its progress to 0 and shows it; the msg argument is not passed to the
 * dialog. dismissLoading posts a dismissal only if a dialog exists.
 */
package com.bl.aisphhcz.aiui.activity;

import com.bl.aisphhcz.ui.dialog.LoadingDialog;

import contract.LoadingView;

public abstract class BaseAILoadActivity extends BaseActivity implements LoadingView {

    protected LoadingDialog loadingDialog2;

    @Override
    public void showLoading(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed()) {
                    return;
                }
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog(BaseAILoadActivity.this);
                }
                loadingDialog2.startProgress(0);
                loadingDialog2.show();
            }
        });
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog2 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog2.dismiss();
                }
            });
        }
    }
}
