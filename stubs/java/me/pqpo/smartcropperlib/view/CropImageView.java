// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib.view): shows the image with a
// four-corner crop frame the user drags; crop() cuts the image to the frame (perspective
// straightened).
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {

    private Bitmap mBitmap;

    private Point[] mCropPoints;

    private boolean mAutoScanEnable = true;

    private int mDraggingPoint = -1;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#00FFFF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f * density);
        mPointPaint.setColor(Color.parseColor("#00FFFF"));
    }

    /** Shows bmp with a frame on the scanned corners (or the whole image when scanning is off). */
    public void setImageToCrop(Bitmap bmp) {
        mBitmap = bmp;
        setImageBitmap(bmp);
        setCropPoints(mAutoScanEnable && bmp != null ? SmartCropper.scan(bmp) : null);
    }

    public void setCropPoints(Point[] cropPoints) {
        if (mBitmap == null) {
            mCropPoints = cropPoints;
            return;
        }
        if (cropPoints == null || cropPoints.length != 4) {
            mCropPoints = SmartCropper.scan(mBitmap);
        } else {
            mCropPoints = cropPoints;
        }
        invalidate();
    }

    public Point[] getCropPoints() {
        return mCropPoints;
    }

    public void setAutoScanEnable(boolean autoScanEnable) {
        mAutoScanEnable = autoScanEnable;
    }

    public void setFullImgCrop() {
        if (mBitmap != null) {
            setCropPoints(SmartCropper.scan(mBitmap));
        }
    }

    /** The image cut to the frame, or null when there is no image. */
    public Bitmap crop() {
        if (mBitmap == null || mCropPoints == null) {
            return null;
        }
        return SmartCropper.crop(mBitmap, mCropPoints);
    }

    /**
     * Maps bitmap pixels to the view: the image matrix works on the drawable, whose size is the
     * bitmap's scaled to the screen's density, so the bitmap is first scaled to that size.
     */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            matrix.setScale(drawable.getIntrinsicWidth() / (float) mBitmap.getWidth(),
                    drawable.getIntrinsicHeight() / (float) mBitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] toView(Point point) {
        float[] p = {point.x, point.y};
        bitmapToView().mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null) {
            return;
        }
        // Only the frame lines and corner dots are drawn. The library's view also shades the area
        // outside the frame, can draw guide lines and edge midpoints, and shows a magnifier while
        // a point is dragged.
        mPath.reset();
        for (int i = 0; i < 4; i++) {
            float[] p = toView(mCropPoints[i]);
            if (i == 0) {
                mPath.moveTo(p[0], p[1]);
            } else {
                mPath.lineTo(p[0], p[1]);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mLinePaint);
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (Point point : mCropPoints) {
            float[] p = toView(point);
            canvas.drawCircle(p[0], p[1], radius, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners can be picked up here. The library also lets an edge
                // midpoint be dragged to move a whole side.
                mDraggingPoint = nearestPoint(event.getX(), event.getY());
                return mDraggingPoint >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPoint >= 0) {
                    Matrix inverse = new Matrix();
                    if (bitmapToView().invert(inverse)) {
                        float[] p = {event.getX(), event.getY()};
                        inverse.mapPoints(p);
                        // corners lie on pixel edges, 0 to the width and height (as scan gives them)
                        int x = Math.round(Math.max(0, Math.min(mBitmap.getWidth(), p[0])));
                        int y = Math.round(Math.max(0, Math.min(mBitmap.getHeight(), p[1])));
                        mCropPoints[mDraggingPoint] = new Point(x, y);
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingPoint = -1;
                break;
        }
        return super.onTouchEvent(event);
    }

    private int nearestPoint(float x, float y) {
        float touchRadius = 30 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mCropPoints.length; i++) {
            float[] p = toView(mCropPoints[i]);
            if (Math.hypot(p[0] - x, p[1] - y) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }
}
