package com.bl.aisphhcz.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bl.painting.R;

/**
 * The loading wheel of the web and list screens: a rim circle with a bar arc turning round it.
 * Indeterminate by default (the arc spins at spinSpeed turns per second); matProg_* attrs set the
 * colours, widths and radius.
 */
public class ProgressWheel extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private int barColor = 0xAA000000;
    private int rimColor = 0x00FFFFFF;
    private float barWidth;
    private float rimWidth;
    private float circleRadius;
    private boolean fillRadius;
    private float spinSpeed = 230f;
    private int barSpinCycleTime = 460;
    private boolean indeterminate = true;
    private float angle;
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 4 * density;
        rimWidth = 4 * density;
        circleRadius = 28 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barColor = a.getColor(R.styleable.ProgressWheel_matProg_barColor, barColor);
        rimColor = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, rimColor);
        barWidth = a.getDimension(R.styleable.ProgressWheel_matProg_barWidth, barWidth);
        rimWidth = a.getDimension(R.styleable.ProgressWheel_matProg_rimWidth, rimWidth);
        circleRadius = a.getDimension(R.styleable.ProgressWheel_matProg_circleRadius, circleRadius);
        fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, fillRadius);
        // spinSpeed is given in turns per second and kept in degrees per second.
        spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed / 360f) * 360f;
        barSpinCycleTime = a.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, barSpinCycleTime);
        indeterminate = a.getBoolean(R.styleable.ProgressWheel_matProg_progressIndeterminate, indeterminate);
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Width of the turning bar in pixels.
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (circleRadius * 2 + barWidth * 2);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        float radius = fillRadius ? Math.min(contentWidth, contentHeight) / 2f - barWidth
                : Math.min(circleRadius, Math.min(contentWidth, contentHeight) / 2f - barWidth);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        long now = SystemClock.uptimeMillis();
        if (lastTime != 0) {
            angle = (angle + spinSpeed * (now - lastTime) / 1000f) % 360f;
        }
        lastTime = now;
        // The arc grows and shrinks once per bar spin cycle while it turns.
        float phase = barSpinCycleTime > 0 ? (now % (barSpinCycleTime * 2)) / (float) (barSpinCycleTime * 2) : 0f;
        float sweep = 16f + 254f * (float) Math.abs(Math.sin(Math.PI * phase));
        canvas.drawArc(circleBounds, angle - 90, indeterminate ? sweep : 360f, false, barPaint);
        if (indeterminate && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            lastTime = 0;
            invalidate();
        }
    }
}
