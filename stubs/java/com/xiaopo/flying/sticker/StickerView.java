// Stand-in for StickerView (com.xiaopo.flying.sticker): a frame that draws stickers over its
// children. A touch selects the top sticker under the finger and drags it; the selected one gets a
// border and corner icons (zoom/rotate, flip, ...); locked hides both; createBitmap() renders the
// result.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();

    /**
     * The library's view fills this with default delete, zoom and flip icons; in this stub it
     * stays empty until setIcons, so no icon shows or responds before then.
     */
    private final List<BitmapStickerIcon> icons = new ArrayList<>(4);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Matrix downMatrix = new Matrix();

    private Sticker handlingSticker;

    private BitmapStickerIcon currentIcon;

    private boolean locked;

    private boolean constrained;

    private int currentMode = MODE_NONE;

    private float downX;

    private float downY;

    private float oldDistance;

    private float oldRotation;

    private long lastClickTime;

    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to FrameLayout: the library's border colour, border alpha,
     * show-icons, show-border and bring-to-front attributes are not read, and the border is fixed
     * white at alpha 160.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        borderPaint.setAlpha(160);
        iconPaint.setColor(Color.parseColor("#99000000"));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null || locked) {
            return;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        // The library turns each icon with the sticker's rotation; here icons are only moved to
        // the corner points and always drawn upright, and border and icons are always drawn
        // together, with no switch for either.
        for (BitmapStickerIcon icon : icons) {
            switch (icon.getPosition()) {
                case BitmapStickerIcon.LEFT_TOP:
                    icon.setX(p[0]);
                    icon.setY(p[1]);
                    break;
                case BitmapStickerIcon.RIGHT_TOP:
                    icon.setX(p[2]);
                    icon.setY(p[3]);
                    break;
                case BitmapStickerIcon.LEFT_BOTTOM:
                    icon.setX(p[4]);
                    icon.setY(p[5]);
                    break;
                default:
                    icon.setX(p[6]);
                    icon.setY(p[7]);
                    break;
            }
            icon.draw(canvas, iconPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // The library enters two-finger zoom only when the second finger is also on the
                // selected sticker and not on an icon; this stub checks neither.
                if (handlingSticker != null && event.getPointerCount() > 1) {
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = MODE_ICON;
                    currentIcon = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // In the library, lifting a finger at the end of a two-finger zoom reports
                // onStickerZoomFinished; this stub only resets the mode, so that callback is never
                // made.
                currentMode = MODE_NONE;
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        currentMode = MODE_DRAG;
        downX = event.getX();
        downY = event.getY();
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            PointF mid = handlingSticker.getMappedCenterPoint();
            oldDistance = (float) Math.hypot(mid.x - downX, mid.y - downY);
            oldRotation = (float) Math.toDegrees(Math.atan2(downY - mid.y, downX - mid.x));
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.onActionDown(this, event);
        } else {
            handlingSticker = findSticker(downX, downY);
        }
        if (handlingSticker != null) {
            downMatrix.set(handlingSticker.getMatrix());
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(handlingSticker);
            }
        }
        invalidate();
        return currentIcon != null || handlingSticker != null;
    }

    private void onTouchUp(MotionEvent event) {
        long now = System.currentTimeMillis();
        if (currentMode == MODE_ICON && currentIcon != null && handlingSticker != null) {
            currentIcon.onActionUp(this, event);
        }
        if (currentMode == MODE_DRAG && handlingSticker != null && onStickerOperationListener != null) {
            // The library takes its tap limit from the platform's scaled touch slop; this stub
            // counts a lift within 3 dp of the down point on both axes as a tap.
            float slop = 3 * getResources().getDisplayMetrics().density;
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                if (now - lastClickTime < 300) {
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                }
            } else {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            }
        }
        currentMode = MODE_NONE;
        lastClickTime = now;
        invalidate();
    }

    private void handleMove(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        if (currentMode == MODE_DRAG) {
            handlingSticker.getMatrix().set(downMatrix);
            handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
            if (constrained) {
                constrainSticker(handlingSticker);
            }
        } else if (currentMode == MODE_ICON) {
            if (currentIcon != null) {
                currentIcon.onActionMove(this, event);
            } else if (event.getPointerCount() > 1) {
                PointF mid = handlingSticker.getMappedCenterPoint();
                handlingSticker.getMatrix().set(downMatrix);
                float scale = distance(event) / oldDistance;
                handlingSticker.getMatrix().postScale(scale, scale, mid.x, mid.y);
                handlingSticker.getMatrix().postRotate(rotation(event) - oldRotation, mid.x, mid.y);
            }
        }
    }

    /** Scales and turns the selected sticker by the finger's distance and angle to its centre. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        PointF mid = new PointF();
        float[] center = {handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f};
        downMatrix.mapPoints(center);
        mid.set(center[0], center[1]);
        float newDistance = (float) Math.hypot(mid.x - event.getX(), mid.y - event.getY());
        float newRotation = (float) Math.toDegrees(Math.atan2(event.getY() - mid.y, event.getX() - mid.x));
        handlingSticker.getMatrix().set(downMatrix);
        if (oldDistance > 0) {
            handlingSticker.getMatrix().postScale(newDistance / oldDistance, newDistance / oldDistance, mid.x, mid.y);
        }
        handlingSticker.getMatrix().postRotate(newRotation - oldRotation, mid.x, mid.y);
        invalidate();
    }

    /** Mirrors the selected sticker left to right around its centre. */
    public void flipCurrentSticker() {
        // The library's method takes a direction flag for a horizontal or vertical flip; this stub
        // takes none and flips only horizontally.
        if (handlingSticker == null) {
            return;
        }
        PointF mid = handlingSticker.getMappedCenterPoint();
        handlingSticker.getMatrix().postScale(-1, 1, mid.x, mid.y);
        handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        }
        invalidate();
    }

    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float moveX = 0;
        float moveY = 0;
        if (center.x < 0) moveX = -center.x;
        if (center.x > getWidth()) moveX = getWidth() - center.x;
        if (center.y < 0) moveY = -center.y;
        if (center.y > getHeight()) moveY = getHeight() - center.y;
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.hit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public StickerView addSticker(@NonNull Sticker sticker) {
        return addSticker(sticker, 1);
    }

    /**
     * Adds a sticker scaled to fit the view; position flags 2 top, 4 bottom, 8 left, 16 right,
     * anything else centres it.
     */
    public StickerView addSticker(@NonNull final Sticker sticker, final int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerImmediately(sticker, position);
                }
            });
        } else {
            addStickerImmediately(sticker, position);
        }
        return this;
    }

    private void addStickerImmediately(Sticker sticker, int position) {
        float offsetX = getWidth() - sticker.getWidth();
        float offsetY = getHeight() - sticker.getHeight();
        offsetY = (position & 2) > 0 ? offsetY / 4f : (position & 4) > 0 ? offsetY * 0.75f : offsetY / 2f;
        offsetX = (position & 8) > 0 ? offsetX / 4f : (position & 16) > 0 ? offsetX * 0.75f : offsetX / 2f;
        sticker.getMatrix().postTranslate(offsetX, offsetY);
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2f;
        sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        handlingSticker = sticker;
        stickers.add(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts sticker in the selected sticker's place (keeping its placement) and redraws. */
    public boolean replace(Sticker sticker) {
        if (sticker == null) {
            return false;
        }
        // The library returns false when nothing is selected and also copies the flip state; this
        // stub returns true for any non-null sticker, even when nothing is replaced.
        if (handlingSticker != null && handlingSticker != sticker && !stickers.contains(sticker)) {
            sticker.setMatrix(handlingSticker.getMatrix());
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (sticker != null && stickers.remove(sticker)) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(sticker);
            }
            if (handlingSticker == sticker) {
                handlingSticker = null;
            }
            invalidate();
            return true;
        }
        return false;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** The stickers (and children) drawn into a bitmap, without border or icons. */
    @NonNull
    public Bitmap createBitmap() {
        handlingSticker = null;
        // Bitmap.createBitmap throws for a zero width or height, as the library's call does before
        // layout; this stub raises each side to at least 1, so it returns a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public boolean isConstrained() {
        return constrained;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        postInvalidate();
        return this;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
        return this;
    }
}
