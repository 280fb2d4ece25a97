/*
 * Single-method refresh callback that receives the RefreshLayout involved.
 */
package app.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshView);
}
