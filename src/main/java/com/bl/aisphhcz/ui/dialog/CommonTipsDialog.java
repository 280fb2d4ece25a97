/*
 * Wraps an AlertDialog with a shared tips layout holding a title, a message, up to two buttons,
 * and line, round and indeterminate progress views. The constructor shows the dialog at once and
 * then binds the views, so the show, set and update methods reconfigure a window that already
 * exists. Most of them return early when dialog is null. A button press, or a back press when
 * cancelable, calls the caller's ButtonClickListener first and then closes the dialog through this
 * class's onRightClick. The context is cast to Activity and checked before showing or dismissing.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;

public class CommonTipsDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    protected ButtonClickListener listener;
    protected AlertDialog dialog;
    protected TextView content;
    protected TextView leftButton;
    protected TextView rightButton;
    protected ProgressBar roundProgress;
    protected ImageView leftLine, leftLineClick;
    protected ProgressBar lineProgress;
    protected TextView progressText;
    protected View titleSpace;
    protected boolean cancelable = false;
    protected TextView title;
    private Activity activity;
    private Drawable rightButtonBackground;
    protected ProgressBar indeterminateProgress;
    /**
     * No-op listener used when the caller passes null, so onClick and onKey can call listener
     * without null checks.
     */
    private ButtonClickListener emptyListener = new ButtonClickListener() {
        @Override
        public void onRightClick() {

        }

        @Override
        public void onLeftClick() {

        }
    };
    /**
     * 左按钮可见时，按下期间切换左侧分隔线为按下样式
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (leftButton.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftLine.setVisibility(View.GONE);
                    leftLineClick.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    leftLine.setVisibility(View.VISIBLE);
                    leftLineClick.setVisibility(View.GONE);
                }
            }
            // Returns false so the touch is not consumed and the button's click listener still
            // fires.
            return false;
        }
    };

    public CommonTipsDialog(Context context, ButtonClickListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.listener = emptyListener;
        }
        activity = (Activity) context;
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        if (context == null)
            return;
        // The dialog is shown before the layout is set on its window. The AlertDialog installs its
        // own content when it is first shown, which would otherwise replace this layout.
        dialog.show();
        initViews(context);
    }

    private void initViews(Context context) {
        if (context == null)
            return;
        Window window = dialog.getWindow();
        int[] size = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The first two entries of Utils.getDeviceInfo become the window's width and height.
        lp.width = size[0];
        lp.height = size[1];
        window.setAttributes(lp);

        window.setContentView(R.layout.dialog_common_tips);
        title = window.findViewById(R.id.dialog_common_tv_title);
        titleSpace = window.findViewById(R.id.dialog_common_view_title_space);
        content = window.findViewById(R.id.dialog_common_content);
        leftButton = window.findViewById(R.id.dialog_common_tv_left);
        rightButton = window.findViewById(R.id.dialog_common_tv_rigth);
        // The right button's original background is saved so showDialog can restore it after
        // switching to the centred style.
        rightButtonBackground = rightButton.getBackground();
        leftLine = window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineClick = window.findViewById(R.id.dialog_common_iv_left_line_click);
        lineProgress = (ProgressBar) window.findViewById(R.id.dialog_common_progress_line);
        progressText = window.findViewById(R.id.dialog_common_progress_txt);
        roundProgress = window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgress = window.findViewById(R.id.indeterminate_progress);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Applies the default of false. onKey also reads the field, so setCancelable keeps both in
        // step.
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
    }

    public void showLineProgress(int max) {
        if (dialog == null)
            return;
        if (lineProgress != null) {
            // Progress is reset to 0 before max is changed and the text starts at 0%, so
            // updateProgress measures from zero. The spinner is hidden while the bar is shown.
            lineProgress.setProgress(0);
            lineProgress.setMax(max);
            lineProgress.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            indeterminateProgress.setVisibility(View.GONE);
            progressText.setText("0%");
        }
    }

    public boolean isShowing() {
        // Returns false once the host Activity is finishing, even if the window is still attached.
        if (dialog == null || activity.isFinishing())
            return false;
        return dialog.isShowing();
    }

    public void onRightClick() {
        if (dialog == null)
            return;
        try {
            // Dismisses only while the Activity is alive and the dialog is showing. Any exception
            // is printed, not rethrown.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog == null)
            return;
        this.cancelable = cancel;
        dialog.setCancelable(cancel);
    }

    /**
     * 设置标题头
     */
    public void setTitle(String title) {
        if (dialog == null)
            return;
        // A null title hides the title view and shows a spacer in its place. An empty string still
        // shows the title view.
        if (title == null) {
            this.title.setVisibility(View.GONE);
            titleSpace.setVisibility(View.VISIBLE);
        } else {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
            titleSpace.setVisibility(View.GONE);
        }
    }

    public void showRoundProgress() {
        if (dialog == null)
            return;
        roundProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener before closing. The left button maps to the listener's
        // onLeftClick, not to this class's onLeftClick.
        if (v == rightButton) {
            listener.onRightClick();
            onRightClick();
        }
        if (v == leftButton) {
            listener.onLeftClick();
            onRightClick();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; repeats and other keys return false. When not
        // cancelable it returns false. When cancelable, back behaves like the left button and the
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!cancelable)
                return false;
            else {
                listener.onLeftClick();
                onRightClick();
                return true;
            }
        } else
            return false;

    }

    /**
     * 显示请稍等
     */
    public void showIndeterminateProgress() {
        if (dialog == null)
            return;
        if (lineProgress != null) {
            lineProgress.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            indeterminateProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 只有确定按钮
     */
    public void showConfirm(String msg, String comfirmBtn) {
        showDialog(msg, null, comfirmBtn);
    }

    public void onLeftClick() {
        if (dialog == null)
            return;
        // Hides only the line progress and its text and does not dismiss the dialog.
        lineProgress.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    /**
     * 只显示内容，不显示按钮
     */
    public void showMessage(String msg) {
        showDialog(msg, null, null);
    }

    public void updateProgress(int maxValue, int curent) {
        if (dialog == null)
            return;
        lineProgress.setMax(maxValue);
        int pro = lineProgress.getProgress();
        // Updates only when curent is ahead of the stored progress by more than maxValue/100 in
        // integer division. Example: maxValue 500, progress 20, curent 26 gives 6 > 5, so the bar
        // moves to 26 and the text shows 26*100/500 = 5%. With maxValue below 100 any increase
        // updates. maxValue must be non-zero once curent exceeds the progress, because it is a
        // divisor.
        if (curent - pro > maxValue / 100) {
            int percent = curent * 100 / maxValue;
            lineProgress.setProgress(curent);
            progressText.setText(percent + "%");
        }
    }

    /**
     * cancelBtn 为 null 时只显示确定按钮，comfirmBtn 为 null 时隐藏确定按钮
     */
    public void showDialog(String msg, String cancelBtn, String comfirmBtn) {
        if (dialog == null || rightButton == null)
            return;
        if (comfirmBtn != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(comfirmBtn);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // Without cancel text, the left button and its divider are hidden and the right button
        // takes the centred background. With cancel text, the background saved in initViews is put
        // back.
        if (cancelBtn != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(cancelBtn);
            leftLine.setVisibility(View.VISIBLE);
            rightButton.setBackground(rightButtonBackground);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }
        content.setText(msg);
        try {
            // Re-shows the dialog only if it was dismissed and the Activity is not finishing.
            // Exceptions from show are ignored.
            if (activity != null && !activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * onRightClick serves the right button. onLeftClick serves the left button and a back press
     * when cancelable.
     */
    public interface ButtonClickListener {
        public void onRightClick();

        public void onLeftClick();
    }

}
