/*
 * Wraps a ZLoadingDialog that shows a circle-clock animation with a hint text. The constructor
 * sets up the dialog so it cannot be cancelled, and show and dismiss just pass through to it.
 * updateProgress rewrites the hint as a percentage on the UI thread by casting the stored context
 * to an Activity, so callers must pass an Activity. A private worker thread can feed steps 0 to
 * 100 into updateProgress on a fixed delay.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class LoadingDialog3 {
    //定义Loading的UI
    private ZLoadingDialog loadingView;
    private Dialog dialog;
    private LoadingListener listener;
    private Context context;

    /**
     * The context is kept for the Activity casts in postToUi and updateProgress; listener may be
     * null, and the cancel handler checks for that.
     */
    public LoadingDialog3(final Context context, String message, LoadingListener listener) {
        this.context = context;
        this.listener = listener;

        //设置Loading动画和字体颜色大小等属性
        loadingView = new ZLoadingDialog(context);
        loadingView.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#3A9FFB"))//颜色
                .setHintText(message)//内容
                .setHintTextSize(16)//字体
                .setDurationTime(0.5)
                .setCancelable(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnCancelListener((v) -> {
                    // The dialog is dismissed before the listener is told, so onCancel runs with
                    // the loading view already closed.
                    dismiss();
                    if (this.listener != null)
                        this.listener.onCancel();
                });

        // The cancel and touch-outside flags are set again on the dialog object itself, after the
        // builder chain.
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.setCancelable(false);
        loadingView.setHintTextColor(Color.parseColor("#ffffff"));

    }

    //展示Loading界面
    public void show() {
        loadingView.show();
    }

    public void postToUi() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //关闭Loading界面
    public void dismiss() {
        loadingView.dismiss();
    }

    public void setTitle(String title) {
        loadingView.setHintText(title);
    }

    public void updateProgress(int progress) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any value below 99 shows a percentage, so 42 becomes "处理中42%"; 99, 100 or
                // anything larger shows the closing text instead.
                if (progress < 99) {
                    loadingView.setHintText("处理中" + progress + "%");
                } else {
                    loadingView.setHintText("即将完成。。。");
                }

            }
        });
    }


    //在创建LoadingDiaong是设置取消回调函数
    public interface LoadingListener {
        void onShown();

        void onCancel();
    }

    private void startProgressSimulation() {
        Runnable runnable = () -> {
            try {
                Thread.sleep(1500);  // 初始等待1.5秒
                // The loop runs 101 steps, 0 to 100 inclusive, 65 ms apart: about 6.6 s after the
                // 1.5 s start delay. An interrupt ends the loop early, and only the stack trace is
                // printed.
                for (int i = 0; i <= 100; i++) {
                    Thread.sleep(65);
                    updateProgress(i);  // 更新进度
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        };

        new Thread(runnable).start();
    }
}
