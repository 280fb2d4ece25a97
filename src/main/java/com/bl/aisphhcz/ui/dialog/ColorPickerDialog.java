/*
 * Shows a color picker pinned to the bottom of the screen, with a vertical hue strip, a
 * saturation/value plate and, when enabled, a vertical alpha strip. The current color lives in the
 * three-slot HSV array plus a separate alpha int, and getColor() joins them. Each touch area turns
 * the finger position into one component, moves its cursor, repaints the preview and reports
 * onColorChanged. Cursors are first placed after the first layout pass, when sizes are known.
 * Callers build the object and then call show(); the sure button reports onColorSelected, the
 * close button reports onCancel, and both dismiss.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.colorpicker.ColorPickerListener;
import com.bl.aisphhcz.widget.colorpicker.ColorPlateView;
import com.bl.baseutils.widget.GradientView;

public class ColorPickerDialog implements View.OnClickListener {
    private final static String TAG = "com.bl.aisphhcz.aiui.dialog.O〇Oo〇0O00";
    private final View hueView;
    private final ColorPlateView colorPlate;
    private final ImageView hueCursor;
    private final View newColorView;
    private final ImageView plateCursor;
    private final ViewGroup container;
    private final View overlayView;
    private final ImageView alphaBottom;
    private final boolean supportAlpha;
    /**
     * Hue in degrees [0, 360), then saturation and value in [0, 1]; alpha is kept apart in the
     * alpha field.
     */
    private final float[] hsv = new float[3];
    private final ColorPickerListener listener;
    private final ImageView alphaCursor;
    GradientView sureButton;
    private AlertDialog dialog;
    private int alpha;
    private final ImageView closeButton;

    public ColorPickerDialog(final Context context, int color,
                             ColorPickerListener listener) {
        this(context, color, false, listener);
    }

    public ColorPickerDialog(final Context context, int color, boolean supportAlpha,
                             ColorPickerListener listener) {
        this.supportAlpha = supportAlpha;
        this.listener = listener;

        // Without alpha support the alpha byte is forced to 0xff, so alpha starts at 255 and the
        // color stays opaque. colorToHSV reads only the RGB part.
        if (!supportAlpha) color = 0xff000000 | color;
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);

        View root = LayoutInflater.from(context).inflate(R.layout.color_picker_dialog, null);
        hueView = root.findViewById(R.id.img_hue);
        colorPlate = root.findViewById(R.id.color_plate);
        hueCursor = root.findViewById(R.id.hue_cursor);
        newColorView = root.findViewById(R.id.view_new_color);
        plateCursor = root.findViewById(R.id.plate_cursor);
        container = root.findViewById(R.id.container);
        overlayView = root.findViewById(R.id.view_overlay);
        alphaCursor = root.findViewById(R.id.alpha_Cursor);
        alphaBottom = root.findViewById(R.id.img_alpha_bottom);

        sureButton = root.findViewById(R.id.m_sure_tv);
        closeButton = root.findViewById(R.id.m_close_iv);

        alphaBottom.setVisibility(supportAlpha ? View.VISIBLE : View.GONE);

        overlayView.setVisibility(supportAlpha ? View.VISIBLE : View.GONE);

        alphaCursor.setVisibility(supportAlpha ? View.VISIBLE : View.GONE);

        colorPlate.setHue(getHue());
        newColorView.setBackgroundColor(color);
        setupTouchListeners();
        initDialog(context, root);
        // Cursor positions depend on measured sizes, which are still zero here, so they are
        // deferred to the first global layout.
        observeLayout(root);


        sureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    private float getHue() {
        return hsv[0];
    }

    private void setHue(float h) {
        hsv[0] = h;
    }

    /**
     * Places the cursor centre at (saturation × width, (1 − value) × height) inside the plate.
     * Margins are taken relative to the container's content area, so its padding is subtracted.
     */
    private void updatePlateCursor() {
        float x = getSaturation() * colorPlate.getMeasuredWidth();
        float y = (1f - getValue()) * colorPlate.getMeasuredHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) plateCursor.getLayoutParams();
        lp.leftMargin = (int) (colorPlate.getLeft() + x - Math.floor(plateCursor
                .getMeasuredWidth() / 2) - container.getPaddingLeft());
        lp.topMargin = (int) (colorPlate.getTop() + y - Math.floor(plateCursor
                .getMeasuredHeight() / 2) - container.getPaddingTop());
        plateCursor.setLayoutParams(lp);
    }

    private void setupTouchListeners() {
        hueView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN, MOVE and UP all update the hue, so a tap and a drag behave the same.
                // Returning true keeps the rest of the gesture coming to this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.f) y = 0.f;
                    // Clamping just below the height keeps the hue above zero. With height 300, y
                    // = 299.999 gives a hue of about 0.0012.
                    if (y > hueView.getMeasuredHeight()) {
                        y = hueView.getMeasuredHeight() - 0.001f;
                    }
                    // Top is 360 and bottom is 0. With height 300 and y = 75: 360 − 1.2 × 75 =
                    // 270.
                    float hue = 360f - 360f / hueView.getMeasuredHeight() * y;
                    // At y = 0 the result is exactly 360, which is wrapped to 0 so the hue stays
                    // in [0, 360).
                    if (hue == 360f) hue = 0;
                    setHue(hue);
                    colorPlate.setHue(getHue());
                    updateHueCursor();
                    newColorView.setBackgroundColor(getColor());
                    if (listener != null) {
                        listener.onColorChanged(ColorPickerDialog.this, getColor());
                    }
                    // The alpha overlay shows the current hue, so it is rebuilt whenever the hue
                    // changes.
                    updateOverlayGradient();
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (supportAlpha) {
            alphaBottom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                        float y = event.getY();
                        if (y < 0.f) y = 0.f;
                        if (y > hueView.getMeasuredHeight()) {
                            y = hueView.getMeasuredHeight() - 0.001f;
                        }
                        // Top is fully opaque and bottom is transparent. With height 300 and y =
                        // 150: 255 − 0.85 × 150 = 127.5, which rounds to 128.
                        int alpha = Math.round(255f - 255f / alphaBottom.getMeasuredHeight() * y);
                        setAlpha(alpha);
                        updateAlphaCursor();
                        // Puts the new alpha in the top byte over the current RGB for the preview.
                        // getColor() already reflects the new alpha, because setAlpha ran first.
                        int color = alpha << 24 | (getColor() & 0x00ffffff);
                        newColorView.setBackgroundColor(color);
                        if (listener != null) {
                            listener.onColorChanged(ColorPickerDialog.this, getColor());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        colorPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    if (x < 0.f) x = 0.f;
                    if (x > colorPlate.getMeasuredWidth()) x = colorPlate.getMeasuredWidth();
                    if (y < 0.f) y = 0.f;
                    if (y > colorPlate.getMeasuredHeight()) y = colorPlate.getMeasuredHeight();
                    // Saturation grows from left to right and value falls from top to bottom. With
                    // width 200 and x = 50, saturation is 0.25; a touch at the top edge gives
                    // value 1.
                    setSaturation(1f / colorPlate.getMeasuredWidth() * x);
                    setValue(1f - (1f / colorPlate.getMeasuredHeight() * y));
                    updatePlateCursor();
                    newColorView.setBackgroundColor(getColor());
                    if (listener != null) {
                        listener.onColorChanged(ColorPickerDialog.this, getColor());
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private void initDialog(Context context, View contentView) {
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        // Zero spacing so the inflated layout fills the dialog with no extra inset.
        dialog.setView(contentView, 0, 0, 0, 0);
    }

    private void setSaturation(float s) {
        hsv[1] = s;
    }

    private float getSaturation() {
        return hsv[1];
    }

    private void updateHueCursor() {
        // Inverse of the touch mapping. Hue 270 on height 300 gives y = 75. Hue 0 gives y =
        // height, which is moved to 0 so the cursor for hue 0 sits at the top, where a touch at y
        // = 0 also produces hue 0.
        float y = hueView.getMeasuredHeight() - getHue() * hueView.getMeasuredHeight() / 360f;
        if (y == hueView.getMeasuredHeight()) y = 0.f;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
        // Shifts the cursor left by a third of its own width, so it overhangs the strip's left
        // edge.
        lp.leftMargin = (int) (hueView.getLeft() - Math.floor(hueCursor
                .getMeasuredWidth() / 3) - container.getPaddingLeft());
        lp.topMargin = (int) (hueView.getTop() + y - Math.floor(hueCursor
                .getMeasuredHeight() / 2) - container.getPaddingTop());
        hueCursor.setLayoutParams(lp);
    }

    private void updateAlphaCursor() {
        // Alpha 255 maps to the top and 0 to the bottom. With alpha 128 on height 300, y = 300 −
        // 128 × 300 / 255 ≈ 149.4.
        float y = alphaBottom.getMeasuredHeight() - getAlpha() * alphaBottom.getMeasuredHeight() / 255f;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) alphaCursor.getLayoutParams();
        lp.leftMargin = (int) (alphaBottom.getLeft() - Math.floor(alphaCursor
                .getMeasuredWidth() / 3) - container.getPaddingLeft());
        lp.topMargin = (int) (alphaBottom.getTop() + y - Math.floor(alphaCursor
                .getMeasuredHeight() / 2) - container.getPaddingTop());
        alphaCursor.setLayoutParams(lp);
    }

    private void setValue(float v) {
        hsv[2] = v;
    }

    private int getAlpha() {
        return alpha;
    }

    private float getValue() {
        return hsv[2];
    }

    private void updateOverlayGradient() {
        // HSVToColor gives an opaque color, so the gradient runs from the current color at the top
        // to transparent black at the bottom, matching the alpha strip's top-to-bottom mapping.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.HSVToColor(hsv), 0x00000000});
        overlayView.setBackgroundDrawable(gradient);
    }

    private void observeLayout(final View root) {
        // Runs once: it positions every cursor after the first layout and then unregisters itself,
        // so later layouts do not move cursors back to the stored color.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            public void onGlobalLayout() {
                updateHueCursor();
                updatePlateCursor();

                if (supportAlpha) {
                    updateAlphaCursor();
                    updateOverlayGradient();
                }

                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setButtonTextColor(int color) {
        if (dialog != null) {
            TextView btnPositive = dialog.getButton(Dialog.BUTTON_POSITIVE);
            TextView btnNegative = dialog.getButton(Dialog.BUTTON_NEGATIVE);
            btnPositive.setTextColor(color);
            btnNegative.setTextColor(color);
        }
    }

    /**
     * Swaps the first and last byte pairs of a six-digit hex string. For example, "1A2B3C" parses
     * to r = 0x1A, g = 0x2B, b = 0x3C and returns "3C2B1A". Null or a wrong length throws
     * IllegalArgumentException, and non-hex digits throw NumberFormatException from parseInt.
     */
    public String convertRgbHexToBgr(String rgbHex) {
        // 检查输入是否符合格式
        if (rgbHex == null || rgbHex.length() != 6) {
            throw new IllegalArgumentException("Invalid RGB hex string format.");
        }

        // 将RGB转换为BGR
        int r = Integer.parseInt(rgbHex.substring(0, 2), 16);
        int g = Integer.parseInt(rgbHex.substring(2, 4), 16);
        int b = Integer.parseInt(rgbHex.substring(4, 6), 16);
        return String.format("%02X%02X%02X", b, g, r);
    }

    public int getColor() {
        // The RGB bits come from the HSV array and the top byte from alpha. Alpha 0x80 with HSV
        // (0, 1, 1) yields 0x80FF0000.
        return 0x00ffffff & Color.HSVToColor(hsv) | (alpha << 24);
    }


    public AlertDialog getDialog() {
        return dialog;
    }

    public ColorPickerDialog show() {
        dialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, applied again once the window is showing.
        dialog.getWindow().setLayout(-1,-2);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_sure_tv) {
            if (listener != null) {
                listener.onColorSelected(this, getColor());
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.m_close_iv) {
            if (listener != null) {
                listener.onCancel(this);
            }
            dialog.dismiss();
        }
    }

    /**
     * When the top hex digit is non-zero, toHexString yields eight digits and the alpha pair is
     * dropped. For example, 0xFF3366CC becomes "3366cc". Shorter strings are returned unchanged.
     */
    public String getHexColor() {
        String temp = Integer.toHexString(getColor());
        if (temp.length() == 8) {
            return temp.substring(2, 8);
        } else {
            return temp;
        }
    }
}
