package com.bl.aisphhcz.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;

/**
 * Transparent layer over the camera preview that focuses the camera on a point and marks the
 * point with a square while the focus runs.
 */
public class OverCameraView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect focusArea;
    private boolean focusing;
    private final int focusSize;

    public OverCameraView(Context context) {
        this(context, null);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        focusSize = (int) (72 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#4366FF"));
    }

    /**
     * Focuses on (x, y) of this view: the camera's focus and metering areas are set around the
     * point, the square is drawn there, and autoFocus runs. When it ends, callback hears the
     * result and listener is told the focus is over. A request while focusing is ignored.
     */
    public void focus(Camera camera, final Camera.AutoFocusCallback callback, float x, float y,
                      final LoginSuccessListener listener) {
        if (focusing) {
            return;
        }
        focusing = true;
        int half = focusSize / 2;
        focusArea = new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        invalidate();
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Camera areas run from -1000 to 1000 across the preview on both axes.
            Rect area = new Rect(toCameraCoordinate(focusArea.left, getWidth()),
                    toCameraCoordinate(focusArea.top, getHeight()),
                    toCameraCoordinate(focusArea.right, getWidth()),
                    toCameraCoordinate(focusArea.bottom, getHeight()));
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(area, 1000));
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            // Some cameras refuse focus areas; autoFocus still runs on the whole picture.
            e.printStackTrace();
        }
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (callback != null) {
                    callback.onAutoFocus(success, camera);
                }
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    private int toCameraCoordinate(int value, int size) {
        if (size <= 0) {
            return 0;
        }
        int coordinate = value * 2000 / size - 1000;
        return Math.max(-1000, Math.min(1000, coordinate));
    }

    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
    }

    /**
     * Removes the square.
     */
    public void clearFocusArea() {
        focusArea = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusArea != null) {
            canvas.drawRect(focusArea, paint);
        }
    }
}
