// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served): the states of the stand-in
// SmartRefreshLayout; isOpening is true while the header or footer is held open for work.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    ReleaseToRefresh(false),
    Refreshing(true),
    PullUpToLoad(false),
    ReleaseToLoad(false),
    Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
