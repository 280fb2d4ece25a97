// Stand-in for StickerView's TextSticker (com.xiaopo.flying.sticker): a sticker showing text laid
// out in a box; resizeText() fits the text size between the min and max sizes.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    private final Context context;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private final Rect realBounds;

    private Drawable drawable;

    private StaticLayout staticLayout;

    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    private String text;

    private float maxTextSizePixels;

    private float minTextSizePixels;

    public TextSticker(Context context) {
        this.context = context;
        drawable = new ColorDrawable(Color.TRANSPARENT);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6f);
        // The library sizes the sticker by its drawable and setDrawable resizes it; this stub
        // fixes the box at 0.6 of the screen width by a third of that, whatever the drawable.
        realBounds = new Rect(0, 0, width, width / 3);
        maxTextSizePixels = convertSpToPx(32);
        minTextSizePixels = convertSpToPx(6);
        textPaint.setTextSize(maxTextSizePixels);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        if (staticLayout == null) {
            // The library lays out text only in resizeText; this stub also builds the layout
            // lazily here, so text shows without a resizeText call.
            buildLayout();
        }
        canvas.translate(0, (realBounds.height() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return realBounds.width();
    }

    @Override
    public int getHeight() {
        return realBounds.height();
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        staticLayout = null;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
        return this;
    }

    /** Largest text size in sp. */
    public TextSticker setMaxTextSize(float size) {
        maxTextSizePixels = convertSpToPx(size);
        textPaint.setTextSize(maxTextSizePixels);
        staticLayout = null;
        return this;
    }

    /** Smallest text size in sp that resizeText may shrink to. */
    public TextSticker setMinTextSize(float minTextSizeScaledPixels) {
        minTextSizePixels = convertSpToPx(minTextSizeScaledPixels);
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        staticLayout = null;
        return this;
    }

    public String getText() {
        return text;
    }

    /** Shrinks the text from the max size until it fits the box (not below the min size). */
    public TextSticker resizeText() {
        if (text == null || text.isEmpty()) {
            return this;
        }
        float size = maxTextSizePixels;
        textPaint.setTextSize(size);
        buildLayout();
        // Unlike the library, which ellipsizes text still too tall at the minimum size, this stub
        // leaves it overflowing.
        while (staticLayout.getHeight() > realBounds.height() && size > minTextSizePixels) {
            size = Math.max(minTextSizePixels, size - 2);
            textPaint.setTextSize(size);
            buildLayout();
        }
        return this;
    }

    private void buildLayout() {
        staticLayout = StaticLayout.Builder.obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(), textPaint, realBounds.width())
                .setAlignment(alignment).setLineSpacing(0f, 1f).setIncludePad(true).build();
    }

    private float convertSpToPx(float scaledPixels) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, scaledPixels, context.getResources().getDisplayMetrics());
    }
}
