// Stand-in for SmartRefreshLayout v1's DefaultRefreshFooterCreator
// (com.scwang.smartrefresh.layout.api): makes the footer of layouts that declare none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
