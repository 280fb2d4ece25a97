// Stand-in for SmartRefreshLayout v1's SmartRefreshLayout (com.scwang.smartrefresh.layout): a frame
// around a scrolling content view. A pull down at the top (or autoRefresh) refreshes, a pull up at
// the bottom or scrolling the content to its end loads more; the app's listeners are called and
// finishRefresh/finishLoadMore end the state. The header and footer show while busy (no spring
// animation). Listener types are the app's own copies (app.listener): OnRefreshListener,
// OnLoadMoreListener, OnRefreshLoadMoreListener = both.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.listener.OnRefreshLoadMoreListener;
import app.listener.OnLoadMoreListener;
import app.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;

    protected RefreshFooter mRefreshFooter;

    protected View mRefreshContent;

    protected RefreshState mState = RefreshState.None;

    protected boolean mEnableRefresh = true;

    protected boolean mEnableLoadMore = false;

    protected boolean mManualLoadMore = false;

    protected boolean mEnableAutoLoadMore = true;

    protected boolean mFooterNoMoreData = false;

    protected OnRefreshListener mRefreshListener;

    protected OnLoadMoreListener mLoadMoreListener;

    protected int[] mPrimaryColors;

    private final int mTouchSlop;

    private float mTouchY;

    private boolean mPulled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull threshold is four times the system touch slop. A pull past it starts the
        // refresh or load as soon as the finger crosses it, during the move. The library instead
        // lets the header follow the finger and starts refreshing only when the finger is released
        // beyond the header's trigger height.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private boolean mChildrenReady;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
    }

    /** Sorts the children into header, footer and content (once), adding default edges. */
    private void setupChildren() {
        if (mChildrenReady) {
            return;
        }
        mChildrenReady = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        placeEdge(mRefreshHeader == null ? null : mRefreshHeader.getView(), Gravity.TOP);
        placeEdge(mRefreshFooter == null ? null : mRefreshFooter.getView(), Gravity.BOTTOM);
        watchContentEnd();
    }

    private void placeEdge(View view, int gravity) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        } else if (view.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) view.getLayoutParams()).gravity = gravity;
        }
        view.setVisibility(GONE);
        if (mPrimaryColors != null) {
            if (gravity == Gravity.TOP) {
                mRefreshHeader.setPrimaryColors(mPrimaryColors);
            } else {
                mRefreshFooter.setPrimaryColors(mPrimaryColors);
            }
        }
    }

    /** Loads more when a list content is scrolled to its end. */
    private void watchContentEnd() {
        if (mRefreshContent instanceof RecyclerView) {
            ((RecyclerView) mRefreshContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        } else if (mRefreshContent instanceof AbsListView) {
            ((AbsListView) mRefreshContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (mEnableAutoLoadMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                            && !view.canScrollVertically(1) && view.canScrollVertically(-1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mPulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mPulled && mState == RefreshState.None) {
                    if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                        mPulled = true;
                        // The state is entered on the move event itself, so intercepting here
                        // hands the rest of the gesture to onTouchEvent, which consumes it because
                        // mPulled is set.
                        setState(RefreshState.Refreshing);
                        return true;
                    }
                    if (dy < -mTouchSlop && isEnableLoadMore() && !contentCanScroll(1)) {
                        mPulled = true;
                        setState(RefreshState.Loading);
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPulled || super.onTouchEvent(event);
    }

    private boolean contentCanScroll(int direction) {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(direction);
    }

    private boolean isEnableLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    /** Moves to a state, shows the matching edge view and calls the listener. */
    protected void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (state == RefreshState.Refreshing) {
            mFooterNoMoreData = false;
            if (mRefreshFooter != null) {
                mRefreshFooter.setNoMoreData(false);
            }
            showHeader(true);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                    }
                }, 3000);
            }
        } else if (state == RefreshState.Loading) {
            showFooter(true);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishLoadMore();
                    }
                }, 2000);
            }
        } else if (old == RefreshState.Refreshing) {
            showHeader(false);
        } else if (old == RefreshState.Loading) {
            showFooter(false);
        }
    }

    private void showHeader(boolean show) {
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(show ? VISIBLE : GONE);
            mRefreshHeader.onRefreshing(this, show);
        }
    }

    private void showFooter(boolean show) {
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(show || mFooterNoMoreData ? VISIBLE : GONE);
            mRefreshFooter.onLoading(this, show);
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader.getView().getParent() == this) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (mChildrenReady) {
            placeEdge(header.getView(), Gravity.TOP);
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null && mRefreshFooter.getView().getParent() == this) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (mChildrenReady) {
            placeEdge(footer.getView(), Gravity.BOTTOM);
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
            mRefreshFooter.getView().setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // Ended in a posted task, as the library does, so a refresh may be finished from any thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                }
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                }
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    /** Starts a refresh as if pulled, when refreshing is enabled and nothing else runs. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // The refresh starts on the next message with the header simply made visible, without the
        // header-opening animation the library runs before refreshing.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    setState(RefreshState.Refreshing);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isEnableLoadMore()) {
            return false;
        }
        setState(RefreshState.Loading);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
}
