package com.bl.aisphhcz.ui.fragment;

import com.bl.aisphhcz.ui.dialog.LoadingDialog;

import contract.ChatListener;
import contract.LoadingView;

/**
 * Base for fragments that show one loading dialog. Both methods post their dialog work instead of
 * touching the dialog directly.
 */
public abstract class LoadingFragment extends BaseFragment implements ChatListener, LoadingView {
    protected LoadingDialog loadingDialog7;

    @Override
    public void dismissLoading() {
        //switch to the UI thread
        post(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, after a show posted before it has made the dialog.
                if (loadingDialog7 != null) {
                    loadingDialog7.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoading(String message) {
        //switch to the UI thread
        post(new Runnable() {
            @Override
            public void run() {
                // The dialog is created on the first show and reused after that. requireActivity()
                // throws if the fragment is detached when the posted task runs.
                if (loadingDialog7 == null) {
                    loadingDialog7 = new LoadingDialog(requireActivity());
                }
                loadingDialog7.startProgress(0);
                loadingDialog7.show();
            }
        });
    }
}
