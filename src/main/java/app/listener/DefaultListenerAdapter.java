/*
 * Gives empty bodies to the row, slide, page, refresh, load-more and paired-state callbacks that
 * FullListener gathers. A subclass overrides only the events it needs and inherits no-ops for the
 * rest, so it can be registered as a full listener without writing every method.
 */
package app.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;

/**
 * 事件的默认实现，便于使用部分的事件
 */
public class DefaultListenerAdapter implements FullListener {
    @Override
    public void onRowInserted(RefreshHeader viewRecord, int position, int count) {

    }

    @Override
    public void onRowRemoved(RefreshHeader viewRecord, int position, int count) {

    }

    @Override
    public void onRowUpdated(RefreshHeader viewRecord, boolean fromUser, float offset, int start, int count, int position) {

    }

    @Override
    public void onRowSelected(RefreshHeader viewRecord, boolean selected) {

    }

    @Override
    public void onPageChanged(RefreshFooter search, int x, int scrollCount) {

    }

    @Override
    public void onSlideStarted(RefreshFooter search, boolean fromUser, float offset, int start, int count, int position) {

    }

    @Override
    public void onSlideEnded(RefreshFooter view, boolean fromUser) {

    }

    @Override
    public void onSlideMoved(RefreshFooter view, int current, int count) {

    }

    /**
     * No-op; a subclass must override this to respond to load-more requests.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Both RefreshState arguments are ignored here; PairListener restricts this method to library,
     * library-group and subclass use.
     */
    @Override
    public void onPairEvent(@NonNull RefreshLayout refreshView, @NonNull RefreshState listener, @NonNull RefreshState second) {

    }

    /**
     * No-op; a subclass must override this to respond to refresh requests.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshView) {

    }
}
