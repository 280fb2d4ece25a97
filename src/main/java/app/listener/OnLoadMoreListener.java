/*
 * Declares one callback, onLoadMore, which receives a non-null RefreshLayout.
 */
package app.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
