/*
 * Draws a ruler inside the padding: one base line along the bottom edge and eleven evenly spaced
 * ticks rising from it. The ticks at both ends and the middle span the full inner height and the
 * rest span half. The paint is set up once in the constructor, with a fixed color and a one-dp
 * stroke.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal ruler: a base line with a tick every tenth of the width, every fifth tick longer.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#999999"));
        // Density turns one dp into pixels, so the stroke is one dp wide on every screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        canvas.drawLine(getPaddingLeft(), bottom, getPaddingLeft() + width, bottom, paint);
        // i runs from 0 to 10 inclusive, so there are eleven ticks and the first and last sit on
        // the two ends of the base line.
        for (int i = 0; i <= 10; i++) {
            // For example, with a width of 200 px and a left padding of 10, i = 3 puts the tick at
            // x = 70.
            float x = getPaddingLeft() + width * i / 10f;
            // With an inner height of 20 px, ticks 0, 5 and 10 are 20 px tall and the others are
            // 10 px.
            float tick = i % 5 == 0 ? height : height / 2f;
            canvas.drawLine(x, bottom, x, bottom - tick, paint);
        }
    }
}
