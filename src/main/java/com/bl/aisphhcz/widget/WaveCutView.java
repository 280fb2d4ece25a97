/*
 * Maps a millisecond range onto a horizontal strip and lets the user drag either end of it. durToX
 * and xToDur convert between milliseconds and pixels across the track, which is the view width
 * less one handle width on each side. onDraw colours the bars inside the range and draws the
 * handles just outside its ends. The touch code picks a handle at ACTION_DOWN, updates startDur or
 * endDur on each move, and reports once when the finger is lifted.
 */
package com.bl.aisphhcz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bl.painting.R;
import com.bl.baseutils.utils.DateUtil;

/**
 * Trim bar for a music track: a strip of wave bars between two handles. Positions are in
 * milliseconds of a track of setTotalDur milliseconds. Dragging a handle moves one end of the
 * range, and releasing it reports the range through DragListener.onRangeChanged; setRange only
 * moves the handles and reports nothing.
 */
public class WaveCutView extends View {

    public interface DragListener {
        void onRangeChanged(int start, int end);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Bitmap leftHandleBitmap, rightHandleBitmap;
    private float density;
    private float handleWidth;
    private float textHeight;
    // Bar heights in dp, repeated along the strip.
    private final int[] barHeights = {26, 18, 18, 30, 18, 22, 26, 38, 30, 22};
    /**
     * At 0 or less, durToX places every position at the track's left edge.
     */
    private int totalDuration;
    /**
     * setRange and the touch code keep 0 <= startDur <= endDur <= totalDuration.
     */
    private int startDur, endDur;
    /**
     * At most one of these is set during a gesture, because the down handler chooses either the
     * left or the right handle.
     */
    private boolean draggingLeft, draggingRight;
    private DragListener dragListener;

    public WaveCutView(Context context) {
        this(context, null);
    }

    public WaveCutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        handleWidth = 14 * density;
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textHeight = 18 * density;
        handlePaint.setColor(Color.parseColor("#4366FF"));
        // decodeResource returns null when it cannot decode the image, and drawHandle then paints
        // a plain rounded bar in its place.
        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_left);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_right);
    }

    /**
     * Sets the track length in milliseconds and selects the whole track.
     */
    public void setTotalDur(int totalDuration) {
        this.totalDuration = totalDuration;
        startDur = 0;
        endDur = totalDuration;
        invalidate();
    }

    /**
     * Moves the handles to start and end (milliseconds), clamped to the track.
     */
    public void setRange(int start, int end) {
        // For a 60000 ms track, setRange(-500, 70000) gives 0 to 60000, and setRange(30000, 10000)
        // gives 30000 to 30000, because the end is raised to the start.
        startDur = Math.max(0, Math.min(start, totalDuration));
        endDur = Math.max(startDur, Math.min(end, totalDuration));
        invalidate();
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    private float trackWidth() {
        // At least 1, so xToDur never divides by zero on a view too narrow for its handles.
        return Math.max(1f, getWidth() - handleWidth * 2);
    }

    private float durToX(int dur) {
        if (totalDuration <= 0) {
            return handleWidth;
        }
        // With a view 328 px wide and handles 14 px wide the track is 300 px, so 15000 ms of 60000
        // ms lands at 14 + 75 = 89.
        return handleWidth + trackWidth() * dur / totalDuration;
    }

    private int xToDur(float x) {
        // The inverse of durToX, clamped so that a finger past either end gives 0 or
        // totalDuration.
        float ratio = (x - handleWidth) / trackWidth();
        ratio = Math.max(0f, Math.min(1f, ratio));
        return Math.round(ratio * totalDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = textHeight;
        float bottom = getHeight();
        float middle = (top + bottom) / 2f;
        float leftX = durToX(startDur);
        float rightX = durToX(endDur);
        float barWidth = 3 * density;
        float step = 6 * density;
        int i = 0;
        // One bar per step from the left track edge, with i cycling through the height pattern.
        for (float x = handleWidth; x < getWidth() - handleWidth; x += step, i++) {
            // Heights are capped to the strip below the text row.
            float half = Math.min(barHeights[i % barHeights.length] * density, bottom - top) / 2f;
            // A bar takes the selection colour when its left edge falls within the selected range.
            barPaint.setColor(x >= leftX && x <= rightX ? Color.parseColor("#4366FF") : Color.parseColor("#D8D8D8"));
            rect.set(x, middle - half, x + barWidth, middle + half);
            canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, barPaint);
        }
        // The left handle ends at leftX and the right handle starts at rightX, so the handles
        // frame the selection without covering it.
        rect.set(leftX - handleWidth, top, leftX, bottom);
        drawHandle(canvas, leftHandleBitmap, rect);
        rect.set(rightX, top, rightX + handleWidth, bottom);
        drawHandle(canvas, rightHandleBitmap, rect);

        String startText = DateUtil.formatMillisecWithoutHours(startDur);
        String endText = DateUtil.formatMillisecWithoutHours(endDur);
        float baseline = textHeight - 4 * density;
        // The start time begins at the left handle but not before 0, and the end time is pulled
        // left so it ends inside the view.
        canvas.drawText(startText, Math.max(0, leftX - handleWidth), baseline, textPaint);
        float endWidth = textPaint.measureText(endText);
        canvas.drawText(endText, Math.min(getWidth() - endWidth, rightX), baseline, textPaint);
    }

    private void drawHandle(Canvas canvas, Bitmap bitmap, RectF bounds) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, null);
        } else {
            canvas.drawRoundRect(bounds, 2 * density, 2 * density, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float leftX = durToX(startDur);
                float rightX = durToX(endDur);
                // The left handle wins where the two hit areas overlap.
                if (Math.abs(x - (leftX - handleWidth / 2f)) <= handleWidth * 1.5f) {
                    draggingLeft = true;
                } else if (Math.abs(x - (rightX + handleWidth / 2f)) <= handleWidth * 1.5f) {
                    draggingRight = true;
                } else {
                    // Declining the down event means this view gets no more events from that
                    // gesture.
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // The finger is taken to be on the handle's centre, so half a width is added
                    // to reach the range edge, and the start is held at or before the end.
                    startDur = Math.min(xToDur(x + handleWidth / 2f), endDur);
                    invalidate();
                } else if (draggingRight) {
                    // The same mapping for the right handle, which is held at or after the start.
                    endDur = Math.max(xToDur(x - handleWidth / 2f), startDur);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The range is reported after any drag, even one that leaves it unchanged, and
                // never for a touch that hit no handle.
                boolean dragged = draggingLeft || draggingRight;
                draggingLeft = false;
                draggingRight = false;
                // Lets the parent intercept again once the gesture is over.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragged && dragListener != null) {
                    dragListener.onRangeChanged(startDur, endDur);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
