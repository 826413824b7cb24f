/*
 * Shared by both snap helpers: returns the first or last item's view when it is fully visible,
 * otherwise null, so they can fall back to their usual choice.
 */
package com.zalnenor.tjxs.widget.layoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两个 SnapHelper 共用：列表首项或末项完整可见时返回它，否则返回 null。
 */
class EdgeSnap {

    static View findEdgeView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers and empty lists give null, which leaves the choice to the caller.
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getItemCount() == 0) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // The first item is checked first, so when the whole list fits on screen, position 0 wins.
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return manager.findViewByPosition(0);
        }
        int last = manager.getItemCount() - 1;
        if (manager.findLastCompletelyVisibleItemPosition() == last) {
            return manager.findViewByPosition(last);
        }
        return null;
    }
}
