/*
 * Draws a ring whose coloured share is progress divided by max, capped at a full ring, and can
 * animate that share. The constructor lays styled XML attributes over the field defaults.
 * startProgress drives a ValueAnimator, and each of its frames goes through setProgressInternal,
 * which stores the value, asks for a redraw and tells the listener. onDraw then turns the stored
 * progress into arc angles. The animator is the only state shared between these paths, and it is
 * cancelled whenever a new run starts or the view leaves its window.
 */
package com.bl.aisphhcz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bl.painting.R;

/**
 * A ring progress bar: a track arc in normalColor with the progress arc in progressColor over it,
 * optionally with tick segments and a centred label. startProgress runs the progress up to a value
 * over a duration, and the listener hears every step.
 */
public class CircleProgressView extends View {

    public interface ProgressListener {
        void onProgress(float progress, float max);
    }

    /**
     * One paint is reused for every arc, so onDraw sets its style, width, cap and colour again on
     * each frame before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw rather than allocated inside onDraw.
     */
    private final RectF arcRect = new RectF();
    /**
     * A max of 0 or less makes onDraw treat the ratio as 0, but the value is still passed to the
     * listener unchanged.
     */
    private int max = 100;
    /**
     * A float, so animated values between whole numbers are kept; it may exceed max, and onDraw
     * caps the drawn share at a full sweep.
     */
    private float progress;
    private int normalColor = 0xFFC8C8C8;
    private int progressColor = 0xFF4366FF;
    private float strokeWidth;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so 270 puts the start at the top.
     */
    private int startAngle = 270;
    /**
     * Length of the whole track in degrees; progress fills a share of it, and ticks are laid out
     * only below it.
     */
    private int sweepAngle = 360;
    private int duration = 500;
    private boolean capRound = true;
    private boolean showTick;
    private int blockAngle = 1;
    private int tickSplitAngle = 5;
    private int tickOffsetAngle;
    private boolean turn;
    private float circlePadding;
    private boolean showLabel;
    private String labelText;
    private int labelTextColor = 0xFF333333;
    private float labelTextSize;
    private ValueAnimator animator;
    private ProgressListener onChangeListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel defaults are computed first so that each attribute read below can fall back to
        // them.
        strokeWidth = dp(8);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        max = a.getInt(R.styleable.CircleProgressView_cpvMax, max);
        // Read as an int, so fractional progress can only come from startProgress.
        progress = a.getInt(R.styleable.CircleProgressView_cpvProgress, 0);
        normalColor = a.getColor(R.styleable.CircleProgressView_cpvNormalColor, normalColor);
        progressColor = a.getColor(R.styleable.CircleProgressView_cpvProgressColor, progressColor);
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth, strokeWidth);
        startAngle = a.getInt(R.styleable.CircleProgressView_cpvStartAngle, startAngle);
        sweepAngle = a.getInt(R.styleable.CircleProgressView_cpvSweepAngle, sweepAngle);
        duration = a.getInt(R.styleable.CircleProgressView_cpvDuration, duration);
        capRound = a.getBoolean(R.styleable.CircleProgressView_cpvCapRound, capRound);
        showTick = a.getBoolean(R.styleable.CircleProgressView_cpvShowTick, showTick);
        blockAngle = a.getInt(R.styleable.CircleProgressView_cpvBlockAngle, blockAngle);
        tickSplitAngle = a.getInt(R.styleable.CircleProgressView_cpvTickSplitAngle, tickSplitAngle);
        tickOffsetAngle = a.getInt(R.styleable.CircleProgressView_cpvTickOffsetAngle, tickOffsetAngle);
        turn = a.getBoolean(R.styleable.CircleProgressView_cpvTurn, turn);
        circlePadding = a.getDimension(R.styleable.CircleProgressView_cpvCirclePadding, 0);
        showLabel = a.getBoolean(R.styleable.CircleProgressView_cpvShowLabel, showLabel);
        labelText = a.getString(R.styleable.CircleProgressView_cpvLabelText);
        labelTextColor = a.getColor(R.styleable.CircleProgressView_cpvLabelTextColor, labelTextColor);
        labelTextSize = a.getDimension(R.styleable.CircleProgressView_cpvLabelTextSize, labelTextSize);
        // Must stay after the last attribute read, because the TypedArray cannot be used once
        // recycled.
        a.recycle();
        // Centred alignment makes the x passed to drawText the middle of the label, which onDraw
        // sets to the ring's centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getMax() {
        return max;
    }

    public void setOnChangeListener(ProgressListener listener) {
        this.onChangeListener = listener;
    }

    /**
     * Runs the progress from 0 up to progress over duration milliseconds, reporting each step.
     */
    public void startProgress(int progress, long duration) {
        // Cancelling first stops two animators from writing progress in turn.
        if (animator != null) {
            animator.cancel();
        }
        // Always starts from 0, not from the current progress, so calling with 80 after 50 refills
        // the ring from empty.
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields boxed Float values, hence the cast.
                setProgressInternal((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setProgressInternal(float value) {
        progress = value;
        invalidate();
        if (onChangeListener != null) {
            onChangeListener.onProgress(progress, max);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further update callbacks, which would otherwise keep invalidating and notifying
        // after the view is gone.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square within the padding; for a 200 by 120 view with no padding
        // this is 120.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float inset = strokeWidth / 2f + circlePadding;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the arc, so the inset keeps its outer half inside the square:
        // size 120 with a 16 px stroke and no circlePadding gives inset 8, radius 52 and an outer
        // edge at 60.
        float radius = size / 2f - inset;
        // Nothing is drawn, not even the label, when padding and stroke leave no room.
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Ticks use butt caps, because round caps would stretch each short tick by half the stroke
        // width at both ends.
        paint.setStrokeCap(capRound && !showTick ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        // For example, progress 25 of 100 gives 0.25 and a 90 degree sweep on a full ring, while
        // progress 150 is capped at 1.
        float ratio = max > 0 ? Math.min(1f, progress / max) : 0f;
        float progressSweep = sweepAngle * ratio;
        // With turn the progress runs anticlockwise from the start angle.
        int direction = turn ? -1 : 1;
        if (showTick) {
            // Tick segments of blockAngle degrees every tickSplitAngle degrees.
            int split = Math.max(1, tickSplitAngle);
            // With offset 0, split 5 and sweep 360, ticks start at 0, 5 and so on up to 355,
            // giving 72 ticks; with a progress sweep of 90, the 18 ticks starting at 0 to 85 take
            // the progress colour.
            for (int angle = tickOffsetAngle; angle < sweepAngle; angle += split) {
                paint.setColor(angle < progressSweep ? progressColor : normalColor);
                // A negative sweep makes drawArc go anticlockwise, so each tick grows in the same
                // direction as the progress.
                canvas.drawArc(arcRect, startAngle + direction * angle, direction * blockAngle, false, paint);
            }
        } else {
            paint.setColor(normalColor);
            // The full track is painted first so the progress arc lies on top of it.
            canvas.drawArc(arcRect, startAngle, direction * sweepAngle, false, paint);
            if (progressSweep > 0) {
                paint.setColor(progressColor);
                canvas.drawArc(arcRect, startAngle, direction * progressSweep, false, paint);
            }
        }
        if (showLabel) {
            // Without a set label the percentage is rounded, so a ratio of 0.256 shows as 26%.
            String text = labelText != null ? labelText : Math.round(ratio * 100) + "%";
            textPaint.setColor(labelTextColor);
            textPaint.setTextSize(labelTextSize);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so shifting the baseline by half their sum
            // centres the glyphs on cy; ascent -28 and descent 7 put the baseline at cy + 10.5.
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
