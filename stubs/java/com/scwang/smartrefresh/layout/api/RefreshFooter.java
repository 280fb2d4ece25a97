// Stand-in for SmartRefreshLayout v1's RefreshFooter (com.scwang.smartrefresh.layout.api): the view
// shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Loading started (true) or finished (false). */
    void onLoading(RefreshLayout refreshLayout, boolean loading);

    /** Shows that there is nothing more to load; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
