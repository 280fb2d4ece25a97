/*
 * Combines the refresh and load-more callbacks and declares nothing of its own.
 */
package app.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
