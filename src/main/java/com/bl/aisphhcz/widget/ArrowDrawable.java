/*
 * Builds a filled bubble shape: a rounded rectangle plus a triangular arrow with a rounded tip on
 * one side, drawn in one paint over whatever the GradientDrawable base draws. The path is rebuilt
 * only in onBoundsChange, from arrowsPosition, arrowsHeight, arrowsPadding, the arrow width and
 * cornerRadius. setPadding and setArrowsPosition keep a padding rect that grows by arrowsHeight on
 * the arrow side, and getPadding reports it so a host view's content keeps clear of the arrow.
 * attachTo installs the drawable on a view as its image or its background.
 */
package com.bl.aisphhcz.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bl.aisphhcz.utils.MathHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹窗drawable实现，一个带箭头的btn
 * 设置padding后{@link #getPadding(Rect)}才生效
 * arrowPosition参照上面的Gravity
 */
public class ArrowDrawable extends GradientDrawable {
    /**
     * The four sides reuse the android.view.Gravity values, so a Gravity constant can be passed
     * directly as an arrow position.
     */
    public static final int TOP = Gravity.TOP;
    public static final int BOTTOM = Gravity.BOTTOM;
    public static final int LEFT = Gravity.LEFT;
    public static final int RIGHT = Gravity.RIGHT;
    /**
     * Source-retained marker for int parameters that take one of the four side constants; it has
     * no members and adds no check of its own.
     */
    @Retention (RetentionPolicy.SOURCE)
    public @interface ArrowGravity {
    }
    /**
     * 箭头方向，默认居底部
     */
    private int arrowsPosition = BOTTOM;
    /**
     * 箭头半径
     * 用于计算圆角辅助点
     */
    private float arrowsRadius = dpToPx(2);
    /**
     * 箭头的高度，这个是主箭头高度，不是向量高度
     * 默认5dp
     */
    private float arrowsHeight = dpToPx(5);
    /**
     * 背景圆角
     */
    private float cornerRadius;
    /**
     * 箭头水平向Offset偏移，偏移是因为箭头属于附着在背景上的drawable，原则上不占用padding的，但是大部分控件都层叠布局，所以需要解决图层问题
     *
     */
    private float arrowsPadding;

    /**
     * 箭头宽度，默认方法见{@link #getArrowsWidth()}
     */
    private float arrowsWidth;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * Outline of the arrow and the rounded body together, reset and refilled in onBoundsChange and
     * filled with paint in draw.
     */
    private Path path;

    /**
     * Padding as the caller gave it, without the arrow height, kept so setArrowsPosition can
     * recompute paddingRect for a new side.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Stays null until setPadding first runs; while null, getPadding falls back to
     * GradientDrawable's own padding.
     */
    private Rect paddingRect;

    public ArrowDrawable(int arrowsPosition, float arrowHeight) {
        // The arrow starts 10dp past the corner radius so its base sits on the straight part of
        // the edge; arrowsWidth stays 0, so getArrowsWidth derives it from the height.
        this.cornerRadius = dpToPx(8);
        this.arrowsPadding = cornerRadius + dpToPx(10);
        this.arrowsPosition = arrowsPosition;
        this.arrowsHeight = arrowHeight;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        // Red until setColor replaces it; this paint, not the gradient fill, colors the bubble
        // path.
        paint.setColor(Color.RED);
        path = new Path();
    }

    /**
     * Traces the base from (x1,y1) to (x2,y2), then heads for the tip (x3,y3) but stops at a point
     * offset from it by r along that edge. The cubic uses that point and the tip as controls and
     * ends on a point offset from the tip toward (x1,y1), so the tip is rounded rather than sharp;
     * close() draws the last edge back to the base.
     */
    private void addArrowPath(Path path, float r, float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        float[] startPoint = computeOffsetPointFromEnd(r, x2, y2, x3, y3);
        path.lineTo(startPoint[0], startPoint[1]);
        float[] endPoint = computeOffsetPointFromStart(r, x3, y3, x1, y1);
        float controlX1 = startPoint[0];
        float controlY1 = startPoint[1];
        float controlX2 = x3;
        float controlY2 = y3;
        float endX = endPoint[0];
        float endY = endPoint[1];
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        path.close();
    }

    /**
     * 根据向量的其中一个点和方向，计算出离该点rLength距离原点坐标
     *
     * @param rLength 半径
     * @param x1      参考Point x1
     * @param y1      参考Point y1
     * @param x2      方向Point x2
     * @param y2      方向Point y2
     * @return float[0] = x, float[1] = y;
     */
    private float[] computeOffsetPointFromStart(float rLength, float x1, float y1, float x2, float y2) {
        // The angle and both offsets come from MathHelper; the offset is added to the start point
        // (x1,y1), whereas computeOffsetPointFromEnd subtracts it from the end point.
        double angle = MathHelper.getDegree(x1, y1, x2, y2);
        double x = rLength;
        double offsetX = MathHelper.getRightSideFromDegree(angle, x);
        double offsetY = MathHelper.getLeftSideFromDegree(angle, x);
        return new float[]{(float) (x1 + offsetX), (float) (y1 + offsetY)};
    }

    private static int dpToPx(final float dp) {
        // Uses the system display density rather than a context; adding 0.5 before the int cast
        // rounds to nearest, e.g. 8dp at density 2.75 gives 22.5, cast to 22.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据向量的其中一个点和方向，计算出离该点rLength距离原点坐标
     *
     * @param rLength 半径
     * @param x1      方向Point x1
     * @param y1      方向Point y1
     * @param x2      参考Point x2
     * @param y2      参考Point y2
     * @return float[0] = x, float[1] = y;
     */
    private float[] computeOffsetPointFromEnd(float rLength, float x1, float y1, float x2, float y2) {
        double angle = MathHelper.getDegree(x1, y1, x2, y2);
        double x = rLength;
        double offsetX = MathHelper.getRightSideFromDegree(angle, x);
        double offsetY = MathHelper.getLeftSideFromDegree(angle, x);
        // Subtracting the offset steps back from (x2,y2) toward (x1,y1), which is why addArrowPath
        // passes the tip as the second point.
        return new float[]{(float) (x2 - offsetX), (float) (y2 - offsetY)};
    }

    public void setUniformPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setArrowsWidth(float arrowsWidth) {
        this.arrowsWidth = arrowsWidth;
    }

    public float getArrowsHeight() {
        return arrowsHeight;
    }

    public float getArrowsPadding() {
        return arrowsPadding;
    }

    public int getArrowsPosition() {
        return arrowsPosition;
    }

    @Override
    public void draw(Canvas canvas) {
        // The GradientDrawable base paints first, and the arrow bubble is filled on top of it.
        super.draw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Returning true makes the host view use this rect, which includes the arrow height on the
        // arrow side.
        if (paddingRect != null) {
            padding.set(paddingRect);
            return true;
        }
        return super.getPadding(padding);
    }

    public void setArrowsHeight(float arrowsHeight) {
        this.arrowsHeight = arrowsHeight;
        invalidateSelf();
    }

    public float getArrowsOffset() {
        // Distance from the body's leading edge to the arrow's center line, cast to int; e.g.
        // padding 30.5 and width 20 give 40.5, truncated to 40.
        return (int) (getArrowsPadding() + (getArrowsWidth() / 2));
    }

    /**
     * The view is attached when it does not already hold this drawable, and reattached when the
     * side changes. An ImageView that already shows a drawable gets this as its image,
     * otherwise this becomes the background.
     */
    public void attachTo(@ArrowGravity int arrowGravity, View content) {
        // Computed before setArrowsPosition changes arrowsPosition; getCallback is the view
        // currently holding this drawable, so a different view or a new side both cause a
        // reattach.
        boolean attachStatusUpdate = arrowGravity != arrowsPosition || getCallback() != content;
        setArrowsPosition(arrowGravity);
        if (attachStatusUpdate && content != null) {
            if (content instanceof ImageView && ((ImageView) content).getDrawable() != null) {
                ((ImageView) content).setImageDrawable(this);
            } else {
                content.setBackground(this);
            }
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        float arrowsWidthTemp = getArrowsWidth();
        float halfArrowsWidth = arrowsWidthTemp / 2;
        float xOffset = bounds.left + arrowsPadding;
        // These defaults match the BOTTOM case, so a position outside the four sides lays the
        // arrow out at the bottom.
        float yOffset = bounds.top + height - arrowsHeight;
        float x1 = xOffset;
        float y1 = yOffset;
        float x2 = xOffset + arrowsWidthTemp;
        float y2 = yOffset;
        float x3 = xOffset + halfArrowsWidth;
        float y3 = yOffset + arrowsHeight;

        float left = bounds.left;
        float top = bounds.top;
        float recWidth = width;
        float recHeight = height - arrowsHeight;
        // For each side, (x1,y1) and (x2,y2) are the arrow base on the body edge, (x3,y3) is the
        // tip arrowsHeight further out, and the body rect gives up arrowsHeight on that side. E.g.
        // BOTTOM with bounds 0,0,200,100, height 10, width 20 and padding 30: base (30,90) to
        // (50,90), tip (40,100), body 0,0 to 200,90.
        switch (arrowsPosition) {
            case RIGHT:
                xOffset = bounds.left + width - arrowsHeight;
                yOffset = bounds.top + arrowsPadding;
                x1 = xOffset;
                y1 = yOffset;
                x2 = xOffset;
                y2 = yOffset + arrowsWidthTemp;
                x3 = xOffset + arrowsHeight;
                y3 = yOffset + halfArrowsWidth;
                left = bounds.left;
                top = bounds.top;
                recWidth = width - arrowsHeight;
                recHeight = height;
                break;
            case BOTTOM:
                xOffset = bounds.left + arrowsPadding;
                yOffset = bounds.top + height - arrowsHeight;
                x1 = xOffset;
                y1 = yOffset;
                x2 = xOffset + arrowsWidthTemp;
                y2 = yOffset;
                x3 = xOffset + halfArrowsWidth;
                y3 = yOffset + arrowsHeight;
                left = bounds.left;
                top = bounds.top;
                recWidth = width;
                recHeight = height - arrowsHeight;
                break;
            case TOP:
                xOffset = bounds.left + arrowsPadding;
                yOffset = bounds.top + arrowsHeight;
                x1 = xOffset;
                y1 = yOffset;
                x2 = xOffset + arrowsWidthTemp;
                y2 = yOffset;
                x3 = xOffset + halfArrowsWidth;
                y3 = yOffset - arrowsHeight;
                left = bounds.left;
                top = bounds.top + arrowsHeight;
                recWidth = width;
                recHeight = height - arrowsHeight;
                break;
            case LEFT:
                xOffset = bounds.left + arrowsHeight;
                yOffset = bounds.top + arrowsPadding;
                x1 = xOffset;
                y1 = yOffset;
                x2 = xOffset;
                y2 = yOffset + arrowsWidthTemp;
                x3 = xOffset - arrowsHeight;
                y3 = yOffset + halfArrowsWidth;
                left = bounds.left + arrowsHeight;
                top = bounds.top;
                recWidth = width - arrowsHeight;
                recHeight = height;
                break;
        }

        // Cleared so repeated bounds changes do not stack old outlines; the arrow and the rect are
        // then added as two subpaths of one path.
        path.reset();
        addArrowPath(path, arrowsRadius, x1, y1, x2, y2, x3, y3);
        RectF rectFTemp = new RectF(left, top, left + recWidth, top + recHeight);
        path.addRoundRect(rectFTemp, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    public float getArrowsWidth() {
        // A width of zero or less means unset and falls back to twice the height, e.g. height 10
        // gives width 20.
        return arrowsWidth <= 0 ? getArrowsHeight() * 2 : arrowsWidth;
    }

    @Override
    public void setColor(int argb) {
        // paint is created in initPaint after the superclass constructor, so it may still be null
        // here; super is not called, so only this paint changes color.
        if (paint != null) {
            paint.setColor(argb);
        }
        invalidateSelf();
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        // Only stored; the path picks up the new radius on the next onBoundsChange.
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The raw values are saved before the arrow height is added, so later calls from
        // setArrowsPosition start from the caller's padding.
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        if (paddingRect == null) {
            paddingRect = new Rect();
        }
        // The default branch covers BOTTOM and any other value. Adding the float height to an int
        // side truncates, e.g. padding 8 with a TOP arrow of height 10 gives rect 8,18,8,8.
        switch (arrowsPosition) {
            case TOP:
                top += arrowsHeight;
                break;
            case LEFT:
                left += arrowsHeight;
                break;
            default:
                bottom += arrowsHeight;
                break;
            case RIGHT:
                right += arrowsHeight;
                break;
        }
        paddingRect.set(left, top, right, bottom);
        invalidateSelf();
    }

    public float getArrowsRadius() {
        return arrowsRadius;
    }

    public void setArrowsPadding(float arrowsPadding) {
        this.arrowsPadding = arrowsPadding;
        invalidateSelf();
    }

    public void setArrowsRadius(float arrowsRadius) {
        this.arrowsRadius = arrowsRadius;
        invalidateSelf();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setArrowsPosition(@ArrowGravity int arrowsPosition) {
        this.arrowsPosition = arrowsPosition;
        // Re-applies the saved padding so the extra arrow space moves to the new side.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        invalidateSelf();
    }
}
