/*
 * A paging snap helper that lets EdgeSnap choose when the first or last item is fully visible, and
 * otherwise pages as usual.
 */
package com.zalnenor.tjxs.widget.layoutmanager;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 按页对齐的 PagerSnapHelper；列表滑到头或尾时，对齐到第一项或最后一项。
 */
public class FixPagerSnapHelper extends PagerSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View edge = EdgeSnap.findEdgeView(layoutManager);
        return edge != null ? edge : super.findSnapView(layoutManager);
    }
}
