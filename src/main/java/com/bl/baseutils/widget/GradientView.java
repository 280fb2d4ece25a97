package com.bl.baseutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bl.baseutils.R;

/**
 * A text button drawn on a rounded rectangle filled with a linear gradient from startColor to
 * endColor. The colours, the corner radius and the direction come from the layout (gv_* attrs);
 * a negative radius, the default, rounds the ends into a pill. A layout that sets its own
 * background and no gv_startColor shows that background instead.
 */
public class GradientView extends AppCompatTextView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF fillRect = new RectF();
    private int startColor = 0xFF4F8BE9;
    private int endColor = 0xFF275AF3;
    private float radius = -1;
    private int orientation = HORIZONTAL;
    private boolean drawGradient = true;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
            // A layout that gives its own background and no gradient colours keeps that background.
            drawGradient = getBackground() == null || a.hasValue(R.styleable.GradientView_gv_startColor);
            startColor = a.getColor(R.styleable.GradientView_gv_startColor, startColor);
            endColor = a.getColor(R.styleable.GradientView_gv_endColor, endColor);
            radius = a.getDimension(R.styleable.GradientView_gv_radius, radius);
            orientation = a.getInt(R.styleable.GradientView_gv_orientation, orientation);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (drawGradient && width > 0 && height > 0) {
            // The shader follows the current size, so a resized button keeps the whole gradient.
            fillPaint.setShader(orientation == VERTICAL
                    ? new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            fillRect.set(0, 0, width, height);
            float r = radius < 0 ? height / 2f : radius;
            canvas.drawRoundRect(fillRect, r, r, fillPaint);
        }
        super.onDraw(canvas);
    }
}
