// Stand-in for EasyWindow's BaseDraggable (com.hjq.window.draggable): moves a window with the
// finger.
package com.hjq.window.draggable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {

    protected EasyWindow<?> mEasyWindow;

    private float mDownX;

    private float mDownY;

    private float mStartTranslationX;

    private float mStartTranslationY;

    private boolean mMoving;

    @SuppressLint("ClickableViewAccessibility")
    public void start(EasyWindow<?> easyWindow) {
        mEasyWindow = easyWindow;
        easyWindow.getDecorView().setOnTouchListener(this);
        if (easyWindow.getContentView() != null) {
            easyWindow.getContentView().setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decor = mEasyWindow.getDecorView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslationX = decor.getTranslationX();
                mStartTranslationY = decor.getTranslationY();
                mMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mMoving && Math.hypot(dx, dy) > 10) {
                    mMoving = true;
                }
                if (mMoving) {
                    // The window moves by changing the decor view's translation here, while
                    // EasyWindow's draggables move it by updating its WindowManager layout
                    // position.
                    decor.setTranslationX(mStartTranslationX + dx);
                    decor.setTranslationY(mStartTranslationY + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoving) {
                    onDragEnd(decor);
                    mMoving = false;
                    return true;
                }
                break;
        }
        return false;
    }

    /** Called when the finger lets go after moving the window. */
    protected void onDragEnd(View decor) {
    }
}
