// Stand-in for ZLoading's ZLoadingDialog (com.zyao89.view.zloading): a small dialog with a turning
// clock mark and a hint text, built with chained setters.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context mContext;

    private Dialog mDialog;

    private Z_TYPE mLoadingBuilder = Z_TYPE.CIRCLE_CLOCK;

    private int mLoadingBuilderColor = Color.WHITE;

    private String mHintText = "";

    private float mHintTextSize = -1;

    private int mHintTextColor = -1;

    private double mDurationTimePercent = 1.0f;

    private int mDialogBackgroundColor = -1;

    private boolean mCancelable = true;

    private boolean mCanceledOnTouchOutside = true;

    private DialogInterface.OnCancelListener mOnCancelListener;

    private TextView mHintView;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mLoadingBuilder = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingBuilderColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text == null ? "" : text;
        if (mHintView != null) {
            mHintView.setText(mHintText);
            mHintView.setVisibility(mHintText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        if (mHintView != null) {
            mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        mHintTextColor = color;
        if (mHintView != null) {
            mHintView.setTextColor(color);
        }
        return this;
    }

    /** Animation speed: 1 is normal, 0.5 half as fast. */
    public ZLoadingDialog setDurationTime(double percent) {
        mDurationTimePercent = percent;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        mDialogBackgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceled) {
        mCanceledOnTouchOutside = canceled;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canceled);
        }
        return this;
    }

    public ZLoadingDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
        if (mDialog != null) {
            mDialog.setOnCancelListener(listener);
        }
        return this;
    }

    private Dialog create() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(mDialogBackgroundColor == -1 ? Color.parseColor("#CC111111") : mDialogBackgroundColor);
        content.setBackground(background);
        int size = (int) (48 * density);
        content.addView(new ClockView(mContext), new LinearLayout.LayoutParams(size, size));
        mHintView = new TextView(mContext);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setPadding(0, (int) (10 * density), 0, 0);
        mHintView.setTextColor(mHintTextColor == -1 ? mLoadingBuilderColor : mHintTextColor);
        if (mHintTextSize > 0) {
            mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mHintTextSize);
        }
        mHintView.setText(mHintText);
        mHintView.setVisibility(mHintText.isEmpty() ? View.GONE : View.VISIBLE);
        content.addView(mHintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.setOnCancelListener(mOnCancelListener);
        return dialog;
    }

    public Dialog show() {
        if (mDialog == null) {
            mDialog = create();
        }
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /** The loading mark: a ring with a hand that goes round. */
    private class ClockView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float angle;

        ClockView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(mLoadingBuilderColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            paint.setStrokeWidth(r / 8);
            canvas.drawCircle(cx, cy, r - r / 8, paint);
            double rad = Math.toRadians(angle);
            canvas.drawLine(cx, cy, cx + (float) (Math.sin(rad) * r * 0.6f), cy - (float) (Math.cos(rad) * r * 0.6f), paint);
            angle = (angle + (float) (12 * mDurationTimePercent)) % 360;
            if (isShown()) {
                postInvalidateDelayed(30);
            }
        }
    }
}
