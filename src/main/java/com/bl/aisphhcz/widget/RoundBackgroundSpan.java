/*
 * Draws a text range on a filled rounded rectangle. getSize reports the text width plus the radius
 * on each side and stores that width. draw reuses the stored width for the background, from the
 * font ascent to the descent, then paints the text inset by the radius.
 */
package com.bl.aisphhcz.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import app.log.DebugLogger;

public class RoundBackgroundSpan extends ReplacementSpan {

	private int bgColor;
	private int textColor;
	private int radius;
	private int textWidth;

	public RoundBackgroundSpan(int textColor,int bgColor, int radius) {
		this.textColor = textColor;
		this.bgColor = bgColor;
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Paint mPaint = paint;

		int color = mPaint.getColor();
        mPaint.setColor(bgColor);
		mPaint.setAntiAlias(true);
		DebugLogger.d("pyt" + y);
		RectF rect = new RectF(x, y+paint.ascent(), x + textWidth, y+paint.descent());
		canvas.drawRoundRect(rect, radius, radius, paint);
		mPaint.setColor(textColor);
		canvas.drawText(text, start, end, x + radius, y, paint);
	}

	@Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    	// Example: text measuring 40 px with radius 8 gives 40 + 16 = 56. draw reads this field,
    	// so it relies on getSize having run first.
    	textWidth = (int) (paint.measureText(text, start, end) + 2 * radius);
		return textWidth;
	}
}
