// Stand-in for EasyWindow (com.hjq.window): a small floating view over an activity, built with
// chained setters. Here it floats in the activity's decor view (it goes away with the activity);
// gravity plus x/y offsets place it and a draggable lets the user move it. As the window manager
// does with an application's window, it is kept inside the screen: an offset that would push it
// past an edge leaves it at that edge.
package com.hjq.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjq.window.draggable.BaseDraggable;

public class EasyWindow<X extends EasyWindow<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }

    private final Activity mActivity;

    private final FrameLayout mDecorView;

    private View mContentView;

    private BaseDraggable mDraggable;

    private int mGravity = Gravity.CENTER;

    private int mXOffset;

    private int mYOffset;

    private int mAnimStyle;

    private boolean mShowing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        mActivity = activity;
        mDecorView = new FrameLayout(activity);
        mDecorView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> keepInside());
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int id) {
        return setContentView(LayoutInflater.from(mActivity).inflate(id, mDecorView, false));
    }

    public X setContentView(View view) {
        mDecorView.removeAllViews();
        mContentView = view;
        mDecorView.addView(view);
        if (mDraggable != null) {
            mDraggable.start(this);
        }
        return self();
    }

    public View getContentView() {
        return mContentView;
    }

    public View getDecorView() {
        return mDecorView;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public X setDraggable(BaseDraggable draggable) {
        mDraggable = draggable;
        if (mContentView != null && draggable != null) {
            draggable.start(this);
        }
        return self();
    }

    public X setAnimStyle(int id) {
        // The style is only kept here, and nothing plays it on show or cancel, while EasyWindow
        // sets it as the window's animation.
        mAnimStyle = id;
        return self();
    }

    public X setGravity(int gravity) {
        mGravity = gravity;
        update();
        return self();
    }

    public int getGravity() {
        return mGravity;
    }

    public X setXOffset(int px) {
        mXOffset = px;
        update();
        return self();
    }

    public X setYOffset(int px) {
        mYOffset = px;
        update();
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawableId);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> X setOnClickListener(int id, final OnClickListener<V> listener) {
        final V view = (V) findViewById(id);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(EasyWindow.this, view);
                }
            });
        }
        return self();
    }

    public <V extends View> V findViewById(int id) {
        return mContentView == null ? null : mContentView.<V>findViewById(id);
    }

    private FrameLayout.LayoutParams layoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mGravity);
        return params;
    }

    /** Places the window by gravity and offsets (offsets count inwards from the gravity's edges). */
    public void update() {
        int horizontal = Gravity.getAbsoluteGravity(mGravity, mDecorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        mDecorView.setTranslationX(horizontal == Gravity.RIGHT ? -mXOffset : mXOffset);
        mDecorView.setTranslationY(vertical == Gravity.BOTTOM ? -mYOffset : mYOffset);
        if (mShowing) {
            mDecorView.setLayoutParams(layoutParams());
        }
        keepInside();
    }

    /** Moves the window back inside its parent where its offsets put it past an edge. */
    private void keepInside() {
        if (!(mDecorView.getParent() instanceof View) || mDecorView.getWidth() == 0) {
            return;
        }
        View parent = (View) mDecorView.getParent();
        mDecorView.setTranslationX(Math.max(-mDecorView.getLeft(),
                Math.min(parent.getWidth() - mDecorView.getRight(), mDecorView.getTranslationX())));
        mDecorView.setTranslationY(Math.max(-mDecorView.getTop(),
                Math.min(parent.getHeight() - mDecorView.getBottom(), mDecorView.getTranslationY())));
    }

    public X show() {
        if (mContentView == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        if (mShowing) {
            update();
            return self();
        }
        // The window is added to the activity's decor view here, while EasyWindow adds it to the
        // WindowManager as a window of its own.
        ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        root.addView(mDecorView, layoutParams());
        mShowing = true;
        update();
        return self();
    }

    public void cancel() {
        if (!mShowing) {
            return;
        }
        if (mDecorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDecorView.getParent()).removeView(mDecorView);
        }
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void recycle() {
        cancel();
    }
}
