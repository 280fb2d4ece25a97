package com.bl.aisphhcz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import com.bl.aisphhcz.network.bean.ImagePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理 for the grid pictures ("九宫格"): captions in the corners, the cell numbers and lines
 * of a 3, 6 or 9 cell grid, and cutting the picture into those cells.
 */
public class ImageUtil {

    private static final int COLUMNS = 3;

    /**
     * Writes the text in the top left corner; padding in dp, size in sp. Returns a new bitmap.
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color,
                                           int paddingLeft, int paddingTop) {
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return drawText(bitmap, text, paint, dp(context, paddingLeft), dp(context, paddingTop) + bounds.height());
    }

    /**
     * Writes the text in the top right corner; padding in dp, size in sp. Returns a new bitmap.
     */
    public static Bitmap drawTextToRightTop(Context context, Bitmap bitmap, String text, int size, int color,
                                            int paddingRight, int paddingTop) {
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = bitmap.getWidth() - bounds.width() - dp(context, paddingRight);
        return drawText(bitmap, text, paint, x, dp(context, paddingTop) + bounds.height());
    }

    /**
     * Three cells in one row, numbered 1-3 (3-1 when not forward), with lines between them.
     */
    public static Bitmap drawTextToThird(Context context, Bitmap bitmap, boolean isForward, int size, int lineColor) {
        return drawGrid(context, bitmap, 1, isForward, size, lineColor);
    }

    /**
     * Six cells in two rows of three.
     */
    public static Bitmap drawTextToSix(Context context, Bitmap bitmap, boolean isForward, int size, int lineColor) {
        return drawGrid(context, bitmap, 2, isForward, size, lineColor);
    }

    /**
     * Nine cells in three rows of three.
     */
    public static Bitmap drawTextToNine(Context context, Bitmap bitmap, boolean isForward, int size, int lineColor) {
        return drawGrid(context, bitmap, 3, isForward, size, lineColor);
    }

    /**
     * Cuts the bitmap into rows of the given number of columns, left to right and top to bottom;
     * index counts from 0 in that order.
     */
    public static List<ImagePiece> split(Bitmap bitmap, int columns, int rows) {
        List<ImagePiece> pieces = new ArrayList<>(columns * rows);
        int pieceWidth = bitmap.getWidth() / columns;
        int pieceHeight = bitmap.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                ImagePiece piece = new ImagePiece();
                piece.index = row * columns + column;
                piece.bitmap = Bitmap.createBitmap(bitmap, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight);
                pieces.add(piece);
            }
        }
        return pieces;
    }

    private static Bitmap drawGrid(Context context, Bitmap bitmap, int rows, boolean isForward, int size, int lineColor) {
        Bitmap result = mutableCopy(bitmap);
        Canvas canvas = new Canvas(result);
        float cellWidth = result.getWidth() / (float) COLUMNS;
        float cellHeight = result.getHeight() / (float) rows;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dp(context, 1));
        for (int column = 1; column < COLUMNS; column++) {
            canvas.drawLine(column * cellWidth, 0, column * cellWidth, result.getHeight(), linePaint);
        }
        for (int row = 1; row < rows; row++) {
            canvas.drawLine(0, row * cellHeight, result.getWidth(), row * cellHeight, linePaint);
        }
        Paint paint = textPaint(context, size, lineColor);
        int count = rows * COLUMNS;
        float padding = dp(context, 6);
        for (int i = 0; i < count; i++) {
            String number = String.valueOf(isForward ? i + 1 : count - i);
            Rect bounds = new Rect();
            paint.getTextBounds(number, 0, number.length(), bounds);
            float x = (i % COLUMNS) * cellWidth + padding;
            float y = (i / COLUMNS) * cellHeight + padding + bounds.height();
            canvas.drawText(number, x, y, paint);
        }
        return result;
    }

    private static Bitmap drawText(Bitmap bitmap, String text, Paint paint, float x, float baseline) {
        Bitmap result = mutableCopy(bitmap);
        new Canvas(result).drawText(text, x, baseline, paint);
        return result;
    }

    private static Bitmap mutableCopy(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }

    private static Paint textPaint(Context context, int sizeSp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                context.getResources().getDisplayMetrics()));
        return paint;
    }

    private static float dp(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
