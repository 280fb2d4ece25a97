package com.bl.aisphhcz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop box drawn over a video frame. The box is dragged by its inside and resized by its corners;
 * with an aspect set (width / height, e.g. 9 / 16f) corner drags keep that ratio, with an aspect
 * of 0 or less the box is free. The area outside the box is dimmed.
 * getCutArr gives the box as left, top, right, bottom in this view's pixels, and getRectWidth /
 * getRectHeight the size of the whole view, so callers scale the box to video pixels.
 */
public class CutView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final RectF cutRect = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float aspect = -1;
    private float touchSlop;
    private float minSize;
    private float cornerLength;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 40 * density;
        cornerLength = 16 * density;
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(1.5f * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        linePaint.setColor(Color.parseColor("#80FFFFFF"));
        linePaint.setStrokeWidth(density);
    }

    /**
     * Width / height of the box; 0 or less frees it. Takes effect at the next refreshCutRect.
     */
    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    /**
     * Rebuilds the box for the current size and aspect: the largest box of that aspect centred in
     * the view, or, when free, the view less a 10% margin on each side.
     */
    public void refreshCutRect() {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            cutRect.setEmpty();
        } else if (aspect > 0) {
            float boxWidth = width;
            float boxHeight = width / aspect;
            if (boxHeight > height) {
                boxHeight = height;
                boxWidth = height * aspect;
            }
            float left = (width - boxWidth) / 2f;
            float top = (height - boxHeight) / 2f;
            cutRect.set(left, top, left + boxWidth, top + boxHeight);
        } else {
            cutRect.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        }
        invalidate();
    }

    public float[] getCutArr() {
        return new float[]{cutRect.left, cutRect.top, cutRect.right, cutRect.bottom};
    }

    public float getRectWidth() {
        return getWidth();
    }

    public float getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize (callers resize the view to the video's shape) starts a fresh box.
        refreshCutRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cutRect.isEmpty()) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, cutRect.top, maskPaint);
        canvas.drawRect(0, cutRect.bottom, width, height, maskPaint);
        canvas.drawRect(0, cutRect.top, cutRect.left, cutRect.bottom, maskPaint);
        canvas.drawRect(cutRect.right, cutRect.top, width, cutRect.bottom, maskPaint);
        // Thirds, as a guide for framing.
        for (int i = 1; i < 3; i++) {
            float x = cutRect.left + cutRect.width() * i / 3f;
            float y = cutRect.top + cutRect.height() * i / 3f;
            canvas.drawLine(x, cutRect.top, x, cutRect.bottom, linePaint);
            canvas.drawLine(cutRect.left, y, cutRect.right, y, linePaint);
        }
        canvas.drawRect(cutRect, borderPaint);
        float l = cutRect.left, t = cutRect.top, r = cutRect.right, b = cutRect.bottom;
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint);
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint);
        canvas.drawLine(r, t, r - cornerLength, t, cornerPaint);
        canvas.drawLine(r, t, r, t + cornerLength, cornerPaint);
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint);
        canvas.drawLine(l, b, l, b - cornerLength, cornerPaint);
        canvas.drawLine(r, b, r - cornerLength, b, cornerPaint);
        canvas.drawLine(r, b, r, b - cornerLength, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int hitTest(float x, float y) {
        if (near(x, y, cutRect.left, cutRect.top)) return LEFT_TOP;
        if (near(x, y, cutRect.right, cutRect.top)) return RIGHT_TOP;
        if (near(x, y, cutRect.left, cutRect.bottom)) return LEFT_BOTTOM;
        if (near(x, y, cutRect.right, cutRect.bottom)) return RIGHT_BOTTOM;
        if (cutRect.contains(x, y)) return MOVE;
        return NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchSlop && Math.abs(y - cornerY) <= touchSlop;
    }

    /**
     * Moves the box, stopping at the view's edges.
     */
    private void moveBy(float dx, float dy) {
        dx = Math.max(-cutRect.left, Math.min(dx, getWidth() - cutRect.right));
        dy = Math.max(-cutRect.top, Math.min(dy, getHeight() - cutRect.bottom));
        cutRect.offset(dx, dy);
    }

    /**
     * Puts the dragged corner at (x, y) with the opposite corner fixed, kept inside the view and
     * no smaller than minSize; with an aspect the height follows the width.
     */
    private void dragCorner(float x, float y) {
        boolean left = dragMode == LEFT_TOP || dragMode == LEFT_BOTTOM;
        boolean top = dragMode == LEFT_TOP || dragMode == RIGHT_TOP;
        float anchorX = left ? cutRect.right : cutRect.left;
        float anchorY = top ? cutRect.bottom : cutRect.top;
        float maxWidth = left ? anchorX : getWidth() - anchorX;
        float maxHeight = top ? anchorY : getHeight() - anchorY;
        float boxWidth = Math.max(minSize, Math.min(Math.abs(x - anchorX), maxWidth));
        float boxHeight = Math.max(minSize, Math.min(Math.abs(y - anchorY), maxHeight));
        if (aspect > 0) {
            boxHeight = boxWidth / aspect;
            if (boxHeight > maxHeight) {
                boxHeight = maxHeight;
                boxWidth = boxHeight * aspect;
            }
        }
        float newLeft = left ? anchorX - boxWidth : anchorX;
        float newTop = top ? anchorY - boxHeight : anchorY;
        cutRect.set(newLeft, newTop, newLeft + boxWidth, newTop + boxHeight);
    }
}
