/*
 * Draws a range picker for trimming a span of totalDuration: two bitmap handles bound a selection,
 * and each handle shows the time at its inner edge. The state is four x positions (leftX, leftEnd,
 * rightEnd, rightX). onTouchEvent moves them and invalidates, and onDraw maps them back into
 * startDur and endDur. updateDuration goes the other way: it sets loaded so the next onDraw places
 * the handles from the durations. Both mappings divide by totalDuration, which setTotalDur
 * supplies. The listener hears the durations when they are set and when a drag ends.
 */
package com.bl.aisphhcz.widget;

import android.annotation.SuppressLint;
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
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;

public class WaveCutView2 extends View {
    Context context;
    int viewHeight, viewWidth;
    private Paint paint;
    private int[] sizes;
    /**
     * Zero marks a view without a layout: a draw that is not loaded then resets the handles to the
     * full width, and setLoad clears it back to zero.
     */
    private int pivotY;
    private TextPaint textPaint;


    private Bitmap leftHandleBitmap, rightHandleBitmap;
    private int handleWidth;
    /**
     * Set so that pxPerSecond * 60 is the whole track width: time t sits at dip2px(22) + t *
     * (pxPerSecond * 60) / totalDuration.
     */
    private float pxPerSecond;

    /**
     * Updated after every move, so each move delta is measured from the previous event, not from
     * the first touch.
     */
    private float touchDownX;
    /**
     * leftEnd and rightEnd are the inner handle edges; their x positions give the start and end
     * times.
     */
    float leftEnd, rightEnd;
    /**
     * leftX and rightX are the outer handle edges, one handleWidth beyond leftEnd and rightEnd.
     */
    float leftX, rightX;
    boolean draggingLeft;
    boolean draggingRight;
    private float tickSpacing;
    private Paint bgPaint;

    /**
     * Rebuilt on each draw; onTouchEvent uses them for hit tests and as the base for each move.
     */
    RectF leftRect, rightRect;
    private final int minuteUnit = 60;
    long totalDuration;
    String totalDurText;
    String zeroTime = "00:00";
    /**
     * Written both by updateDuration and by onDraw, which derives them from the handle positions.
     */
    int startDur, endDur;
    private DurationListener dragListener;

    /**
     * Notifies the listener at once, before the redraw has placed the handles.
     */
    public void updateDuration(int startDur, int endDur) {
        this.startDur = startDur;
        this.endDur = endDur;
        loaded = true;
        invalidate();
        if (dragListener != null) {
            dragListener.onDurationChanged(startDur, endDur);
        }
    }

    /**
     * True means the next onDraw takes the handle positions from startDur and endDur; that onDraw
     * clears it, so the mapping happens once.
     */
    boolean loaded = false;

    private float measureTextWidth(String content) {
        return textPaint.measureText(content);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (loaded) {
            pivotY = (viewHeight - Utils.dip2px(20)) / 2;
            pxPerSecond = Utils.div(viewWidth - handleWidth * 2 - Utils.dip2px(12) + "", 60 + "", 2);
            tickSpacing = Utils.div(pxPerSecond * 2 + "", 3 + "", 2);
            // Example: a track of 600 px, totalDuration 120 and startDur 30 give leftEnd =
            // dip2px(22) + 30 * 600 / 120 = dip2px(22) + 150.
            leftEnd = Utils.dip2px(22) + startDur * (pxPerSecond * 60) / totalDuration;
            leftX = leftEnd - handleWidth;
            rightEnd = Utils.dip2px(22) + endDur * (pxPerSecond * 60) / totalDuration;
            rightX = rightEnd + handleWidth;
            loaded = false;
        } else {
            if (pivotY == 0) {
                pivotY = (viewHeight - Utils.dip2px(20)) / 2;
                pxPerSecond = Utils.div(viewWidth - handleWidth * 2 - Utils.dip2px(12) + "", 60 + "", 2);
                tickSpacing = Utils.div(pxPerSecond * 2 + "", 3 + "", 2);
                // Default selection covers the full width, with each handle flush against its
                // edge.
                leftX = 0;
                leftEnd = handleWidth;
                rightEnd = viewWidth - handleWidth;
                rightX = viewWidth;
            }
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#303030"));
        paint.setStrokeWidth(Utils.dip2px(0.5f));

        RectF baseRect = new RectF();
        baseRect.left = 55;
        baseRect.top = 0;
        baseRect.right = viewWidth;
        baseRect.bottom = viewHeight - Utils.dip2px(20);
        canvas.drawRoundRect(baseRect, Utils.dip2px(2), Utils.dip2px(2), bgPaint);


        paint = new Paint();
        if (leftX >= Utils.dip2px(22)) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.parseColor("#06CEBD"));
        }
        // Shades the area outside the selection with half-transparent white, up to the middle of
        // the left handle, but only once the handle has left x = 0.
        if (leftX > 0) {
            //画左侧移动不接触的区域
            paint.setColor(Color.parseColor("#80FFFFFF"));
            RectF rectF = new RectF(0, 0 + Utils.dip2px(23), leftX + (leftEnd - leftX) / 2, viewHeight - Utils.dip2px(23));
            canvas.drawRoundRect(rectF, 0, 0, paint);
        }
        //画剪辑区域选择框框
        paint.setColor(Color.parseColor("#00000000"));
        RectF rectF = new RectF(leftEnd, 0 + Utils.dip2px(23), rightEnd, viewHeight - Utils.dip2px(23));
        canvas.drawRoundRect(rectF, 0, 0, paint);

        // Mirror of the left shading, from the middle of the right handle to the view edge.
        if (rightX < viewWidth) {
            paint.setColor(Color.parseColor("#80FFFFFF"));
            //画右侧移动不接触的区域
            RectF rightRectF = new RectF(rightX - (rightX - rightEnd) / 2, 0 + Utils.dip2px(23), viewWidth, viewHeight - Utils.dip2px(23));
            canvas.drawRoundRect(rightRectF, 0, 0, paint);
        }


        // Inverse of the mapping at the loaded branch: leftEnd = dip2px(22) + 150 on a 600 px
        // track with totalDuration 120 gives 150 * 120 / 600 = 30.
        float startTime = (leftEnd - Utils.dip2px(22)) * totalDuration / (pxPerSecond * 60);
        String startTimeText = DateUtil.formatDuration((long) startTime);
        float textWidth = measureTextWidth(startTimeText);
        // A handle before the origin clamps startDur to 0, and one past the track end clamps it to
        // totalDuration. Otherwise startDur is the computed time, truncated to int. The label sits
        // at the top, at y = dip2px(15).
        if (leftEnd < Utils.dip2px(22)) {
            float start = leftEnd - textWidth / 2;
            startDur = 0;
            canvas.drawText("00:00", start < 0 ? 0 : start, Utils.dip2px(15), textPaint);
        } else if (leftEnd > Utils.dip2px(22) + pxPerSecond * 60) {
            String text = DateUtil.formatDuration((long) totalDuration);
            startDur = (int) totalDuration;
            canvas.drawText(text, leftEnd - textWidth / 2, Utils.dip2px(15), textPaint);
        } else {
            // Centres the label over the left handle: with a 50 px handle and 30 px text, middle =
            // 10. The x is kept at 0 or more.
            float middle = (leftEnd - leftX - textWidth) / 2;
            startDur = (int) startTime;
            canvas.drawText(startTimeText + "", (leftX + middle) < 0 ? 0 : (leftX + middle), Utils.dip2px(15), textPaint);
        }
        // The same three-case mapping for the right handle, with its label near the bottom edge.
        float endTime = (rightEnd - Utils.dip2px(22)) * totalDuration / (pxPerSecond * 60);
        String endTimeText = DateUtil.formatDuration((long) endTime);
        float textWidth2 = measureTextWidth(endTimeText);
        if (rightEnd > Utils.dip2px(22) + pxPerSecond * 60) {
            String text = DateUtil.formatDuration((long) totalDuration);
            endDur = (int) totalDuration;
            canvas.drawText(text, rightEnd - textWidth2 / 2, viewHeight - Utils.dip2px(5), textPaint);
        } else if (rightEnd < Utils.dip2px(22)) {
            endDur = 0;
            canvas.drawText("00:00", rightEnd - textWidth / 2, viewHeight - Utils.dip2px(5), textPaint);
        } else {
            // Centres the label over the right handle.
            float middle = (rightX - rightEnd - textWidth2) / 2;
            endDur = (int) endTime;
            canvas.drawText(endTimeText + "", rightEnd + middle, viewHeight - Utils.dip2px(5), textPaint);
        }
        paint.setColor(Color.WHITE);
        leftRect = new RectF();
        // The left handle runs from dip2px(22) down to the bottom, and the right one from the top
        // to dip2px(22) above the bottom, so the two are offset vertically.
        leftRect.set(leftX, Utils.dip2px(22), leftEnd, viewHeight);
        canvas.drawBitmap(leftHandleBitmap, null, leftRect, paint);

        rightRect = new RectF();
        rightRect.set(rightEnd, 0, rightX, viewHeight - Utils.dip2px(22));
        canvas.drawBitmap(rightHandleBitmap, null, rightRect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs update the size; any other mode keeps the earlier value, which is 0
        // before the first exact measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                // The hit zone reaches one handleWidth past each side of a handle, and the left
                // handle is tested first, so where the zones overlap it wins. Returning false on a
                // miss means this view gets no further events of the gesture.
                if (touchDownX > leftRect.left - handleWidth && touchDownX < leftRect.right + handleWidth) {
                    draggingLeft = true;
                    // Stops the parent from intercepting the drag; the flag is cleared on up or
                    // cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (touchDownX > rightRect.left - handleWidth && touchDownX < rightRect.right + handleWidth) {
                    draggingRight = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float touchMoveX = event.getX();
                float deltaX = touchMoveX - touchDownX;
                if (draggingLeft) {
                    leftX = leftRect.left + deltaX;
                    leftEnd = leftRect.right + deltaX;
                    // First clamp to the view edge, then keep a 1 px gap before rightEnd, so the
                    // gap rule wins. Example: rightEnd 300 and a drag to 320 leave leftEnd at 299.
                    if (leftX < 0) {
                        leftX = 0;
                        leftEnd = handleWidth;
                    }
                    if (leftEnd > rightEnd - 1) {
                        leftEnd = rightEnd - 1;
                        leftX = leftEnd - handleWidth;
                    }
                    invalidate();
                } else if (draggingRight) {
                    rightEnd = rightRect.left + deltaX;
                    rightX = rightRect.right + deltaX;
                    // Mirror of the left-handle clamps: first the view edge, then a 1 px gap after
                    // leftEnd.
                    if (rightX > viewWidth) {
                        rightX = viewWidth;
                        rightEnd = rightX - handleWidth;
                    }
                    if (rightEnd < leftEnd + 1) {
                        rightEnd = leftEnd + 1;
                        rightX = rightEnd + handleWidth;
                    }
                    invalidate();
                }
                touchDownX = touchMoveX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the durations that the latest onDraw computed from the handles.
                if (dragListener != null) {
                    dragListener.onDurationChanged(startDur, endDur);
                }
                draggingLeft = false;
                draggingRight = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    public WaveCutView2(Context context) {
        super(context);
        initView(context);
    }

    public WaveCutView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaveCutView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * handleWidth sets both the drawn width of each handle and the extra touch margin.
     */
    private void initView(Context context) {
        this.context = context;
        sizes = new int[]{Utils.dip2px(26), Utils.dip2px(18), Utils.dip2px(18),
                Utils.dip2px(18), Utils.dip2px(18), Utils.dip2px(18), Utils.dip2px(26), Utils.dip2px(38)};
        paint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextSize(Utils.dip2px(12));
        textPaint.setColor(Color.parseColor("#666666"));
        handleWidth = Utils.dip2px(17);
        leftHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_left2);
        rightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_rect_right2);
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#00000000"));

    }

    public void setTotalDur(long value) {
        totalDuration = value;
        totalDurText = DateUtil.formatDuration(value);
    }

    /**
     * Clamps to the range 0 to endDur and leaves endDur unchanged. Example: with endDur 40,
     * setStartDur(55) stores 40.
     */
    public void setStartDur(int startDur) {
        if (startDur < 0) {
            startDur = 0;
        }
        if (startDur > endDur) {
            startDur = endDur;
        }
        updateDuration(startDur, endDur);
    }

    /**
     * Clamps to at most totalDuration, then to at least startDur, so startDur wins if the two
     * clash.
     */
    public void setEndDur(int endDur) {
        if (endDur > totalDuration) {
            endDur = (int) totalDuration;
        }
        if (endDur < startDur) {
            endDur = startDur;
        }
        updateDuration(startDur, endDur);
    }

    /**
     * Resetting pivotY means that a later draw which is not loaded restores the full-width default
     * handles.
     */
    public void setLoad(boolean isLoad) {
        this.loaded = isLoad;
        pivotY = 0;
    }

    public interface DurationListener {
        void onDurationChanged(int startDur, int endDur);
    }


    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setDragListener(DurationListener listener) {
        this.dragListener = listener;
    }
}
