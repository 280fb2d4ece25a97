/*
 * Gathers the header row callbacks, the footer page and slide callbacks, refresh and load-more
 * from OnRefreshLoadMoreListener, and the paired state event from PairListener into one type. One
 * object can therefore receive all of them, and DefaultListenerAdapter supplies empty bodies for
 * these methods.
 */
package app.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 完整的事件接口
 */
public interface FullListener extends OnRefreshLoadMoreListener,PairListener{
    void onRowInserted(RefreshHeader viewRecord, int position, int count);

    void onRowRemoved(RefreshHeader viewRecord, int position, int count);

    void onRowUpdated(RefreshHeader viewRecord, boolean fromUser, float offset,int start, int count,int position);

    void onRowSelected(RefreshHeader viewRecord, boolean selected);

    void onPageChanged(RefreshFooter search, int x, int scrollCount);

    void onSlideStarted(RefreshFooter search, boolean fromUser, float offset,int start, int count,int position);

    void onSlideEnded(RefreshFooter view, boolean fromUser);

    void onSlideMoved(RefreshFooter view, int current, int count);
}
