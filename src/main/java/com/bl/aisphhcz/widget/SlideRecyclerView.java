/*
 * Lets each row that is a ViewGroup with exactly two children slide left to reveal its second
 * child, up to that child's width. onInterceptTouchEvent records the down point, picks the touched
 * row, closes the row swiped before it and sets maxScroll; on a move it takes over the gesture
 * once horizontal speed or distance dominates. onTouchEvent then scrolls the row with the finger
 * and, on release, settles it fully open or closed through the Scroller that computeScroll
 * advances each frame. The layout manager must be a LinearLayoutManager, since positions are
 * mapped through its first visible item.
 */
package com.bl.aisphhcz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class SlideRecyclerView extends RecyclerView {
    private static final String TAG = "SlideRecyclerView";

    /**
     * maxScroll value meaning the touched row has no second child and cannot slide.
     */
    private static final int NONE = -1;

    // 手指按下X的坐标
    private float downX;
    // 手指按下y的坐标
    private float downY;
    // 手指移动时X的坐标
    private float lastX;
    // 最小滑动距离
    private int touchSlop;
    // 是否正在滑动
    private boolean isSliding;
    //记录当前手指触摸的位置
    private int swipePosition;
    // VelocityTracker手指滑动速度
    private VelocityTracker velocityTracker;
    //当前item可滑动的最大距离
    private int maxScroll;
    //当前的侧滑item
    private ViewGroup swipingView;
    //子View的点击区域
    private Rect hitRect;
    private Scroller scroller;

    /**
     * Pixels per second, matching computeCurrentVelocity(1000).
     */
    private static final int MIN_FLING_VELOCITY = 600;
    private static final int NO_POSITION = -1;


    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Smallest move, in pixels, that the platform treats as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * @param event 向VelocityTracker添加MotionEvent
     * @see VelocityTracker#obtain()
     * @see VelocityTracker#addMovement(MotionEvent)
     */
    private void addVelocityMovement(MotionEvent event) {
        // 获取VelocityTracker实例对象。用于监测手指在Touch操作过程中的速度
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Snaps the current row closed at once, without the Scroller animation.
     */
    public void resetSwipingView() {
        if (swipingView != null) {
            if (swipingView.getScrollX() != 0) {
                swipingView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller has not finished, the row moves to its current
        // offset and another frame is requested. swipingView is set on the down event before any
        // startScroll.
        if (scroller.computeScrollOffset()) {
            swipingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 此方法只做拦截判断,不处理触摸事件,处理交给onTouchEvent
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every event, including the down, feeds the tracker so the move case has velocity data.
        addVelocityMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 如果scroller 还没有滑动结束
                if (!scroller.isFinished()) {
                    // 强制结束滑动
                    scroller.abortAnimation();
                }
                lastX = x;
                downX = x;
                downY = y;

                // Adapter position under the finger, or -1 when no visible child contains the
                // point.
                swipePosition = pointToPosition(x, y);
                if (swipePosition != -1) {
                    View oldSwipingView = swipingView;
                    //获取按下的ViewGroup
                    swipingView = (ViewGroup) getChildAt(swipePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Touching a different row snaps the previously swiped one closed.
                    if (oldSwipingView != null && swipingView != oldSwipingView) {
                        if (oldSwipingView.getScrollX() != 0) {
                            oldSwipingView.scrollTo(0, 0);
                        }
                    }
                    //意味着存在添加的View
                    if (swipingView.getChildCount() == 2) {
                        // The hidden second child's width is how far the row may scroll, e.g.
                        // 240px.
                        maxScroll = swipingView.getChildAt(1).getWidth();
                    } else {
                        maxScroll = NONE;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                // 横向速率比纵向还要大,而且横向速率大于规定值
                if (Math.abs(xVelocity) > MIN_FLING_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // Returning true takes the gesture from the children; isSliding tells
                    // onTouchEvent to treat the following events as a swipe.
                    isSliding = true;
                    return true;
                }
                // 横向差值大于touch最小滑动距离,而且差值大于纵向
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a gesture claimed in onInterceptTouchEvent over a row is handled here; everything
        // else goes to RecyclerView's own scrolling.
        if (isSliding && swipePosition != NO_POSITION) {
            float x = ev.getX();
            addVelocityMovement(ev);

            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (maxScroll != NONE) {
                        int scrollX = swipingView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // Negative x velocity is a leftward fling, which opens the row; the
                        // duration equals the distance in milliseconds.
                        if (velocityTracker.getXVelocity() < -MIN_FLING_VELOCITY) {
                            // 向左的速度超过参考值
                            scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                        } else if (velocityTracker.getXVelocity() >= MIN_FLING_VELOCITY) {
                            // 向右的速度超过参考值
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            // A slow release settles by distance: with maxScroll 240, scrollX 150
                            // reaches half (120) and opens by 90px in 90ms, while scrollX 100
                            // closes by 100px in 100ms.
                            if (scrollX >= maxScroll / 2) {
                                // 向左距离超过滑动最大值的一半
                                scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }
                        }
                         invalidate();
                    }
                    // The gesture state is cleared whether or not the row could slide, so the next
                    // down starts fresh.
                    maxScroll = NONE;
                    isSliding = false;
                    swipePosition = NO_POSITION;
                    recycleVelocityTracker();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (maxScroll != NONE) {
                        // Moving the finger left gives a positive delta, which raises scrollX and
                        // reveals the second child.
                        float deltaX = lastX - x;
                        // 只有在滑动范围之内才做滑动处理
                        if (swipingView.getScrollX() + deltaX <= maxScroll && swipingView.getScrollX() + deltaX > 0) {
                            // A move that would leave the range above 0 up to maxScroll is dropped
                            // whole rather than clamped, though lastX still advances.
                            swipingView.scrollBy((int) deltaX, 0);
                        }
                        lastX = x;
                    }
                    break;
            }
            return true;
        }
        // A non-swipe gesture closes any open row and drops the tracker before normal list
        // handling.
        resetSwipingView();
        recycleVelocityTracker();
        return super.onTouchEvent(ev);
    }

    //根据xy获取所在整条的position
    public int pointToPosition(int x, int y) {
        // Child index plus the first visible position gives the adapter position, which holds only
        // while children are laid out in adapter order.
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

        // The hit rect is created once and reused across calls.
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        // Children are checked from last to first, and invisible ones are skipped.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);

                if (frame.contains(x, y)) {
                    return firstVisiblePosition + i;
                }
            }
        }
        return NO_POSITION;
    }
}
