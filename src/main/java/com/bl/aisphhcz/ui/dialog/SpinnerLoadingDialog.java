/*
 * Cancelable loading dialog with a spinning image and an optional message. The default text is
 * 合成中..., unless one is passed to the constructor. onCreate attaches the layout once and onStart
 * restarts the rotation on each show. showDialog, showWithText and dismissDialog change visibility
 * only when needed, so repeated calls are harmless.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.NonNull;

public class SpinnerLoadingDialog extends AlertDialog {
    Context context;

    private boolean showMessage = true;
    private String message = "合成中...";
    private TextView messageView;
    private ImageView spinner;
    private ProgressBar progressBar;

    public SpinnerLoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public SpinnerLoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message = message;
    }

    private void initAnimation() {
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Before the first show, messageView is still null, so this text is dropped and onCreate
     * applies the constructor message instead.
     */
    public void showWithText(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
        if (!isShowing()) {
            show();
        }
    }

    public void hideMessage() {
        // Takes effect only before the first show, because onCreate reads the flag once when it
        // inflates the layout.
        showMessage = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_loading);
            messageView = window.findViewById(R.id.txt_info);
            spinner = window.findViewById(R.id.imageView);
            // The view is hidden, but its text is still set, so showWithText can update it while
            // it stays invisible.
            if (!showMessage) {
                messageView.setVisibility(View.GONE);
            }
            messageView.setText(message);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh animation is loaded on each start. spinner is bound in onCreate, which runs
        // before onStart on the first show.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        animation.start();
        spinner.startAnimation(animation);
    }
}
