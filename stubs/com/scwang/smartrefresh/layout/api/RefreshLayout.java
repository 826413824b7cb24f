// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served for the support library): the
// refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    /** Ends loading and loads no more until the next refresh. */
    void finishLoadMoreWithNoMoreData();
}
