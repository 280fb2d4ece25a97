/*
 * Draws two full periods of a sine wave across the view's width, centred vertically, as one
 * stroked path. The path object is kept between frames and reset on each draw. Its amplitude is a
 * third of the height.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sound wave drawn as two periods of a sine across the width, shown while recording.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4366FF"));
        // Two dp in pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        // The peaks reach middle ± h/3, which leaves h/6 free above and below, so the stroke stays
        // inside the view.
        float amplitude = getHeight() / 3f;
        path.reset();
        path.moveTo(0, middle);
        // There is one segment per pixel column. When the width is 0 the loop never runs, so the
        // division below never divides by zero.
        for (int x = 1; x <= width; x++) {
            // The y value is subtracted because canvas y grows downward, which puts positive sine
            // values above the middle. For example, with a width of 400, x = 50 gives sin(π/2) =
            // 1, the top peak.
            path.lineTo(x, middle - (float) (amplitude * Math.sin(4 * Math.PI * x / width)));
        }
        canvas.drawPath(path, paint);
    }
}
