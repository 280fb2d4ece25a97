/*
 * Lets an image view be moved by finger through its translation, while its layout position stays
 * fixed, and still act as a clickable button. At ACTION_DOWN each gesture records the raw screen
 * point and the current translation. Later moves are measured from that point, so the view follows
 * the finger even though it shifts under it. The dragging flag then decides at ACTION_UP whether a
 * click fires.
 */
package com.bl.aisphhcz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button the user can drag around inside its parent. A touch that moves less
 * than the touch slop is a click; a longer move drags the view and is not a click.
 */
public class DraggableImageView extends AppCompatImageView {
    /**
     * Platform slop in pixels, scaled for the screen.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because getX is relative to the view, which itself moves
     * during a drag.
     */
    private float downRawX, downRawY;
    private float startTranslationX, startTranslationY;
    private boolean dragging;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Distance from the down point, not from the last event: with a slop of 8, a move
                // of 6 by 6 is about 8.49 and starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                    // Once dragging, the parent may no longer take the gesture over, for example
                    // to scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Adds the total finger offset to the translation saved at down.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // Only a touch that never passed the slop counts as a click.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Applies the translation, kept so the whole view stays inside its parent.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the view's edges inside the parent: with left 100, right 180 and a parent 500
            // wide, translationX is held between -100 and 320.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
