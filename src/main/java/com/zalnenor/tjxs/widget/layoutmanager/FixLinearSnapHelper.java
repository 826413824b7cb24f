/*
 * A centring snap helper that first asks EdgeSnap and, only when it gives null, uses the normal
 * centre choice.
 */
package com.zalnenor.tjxs.widget.layoutmanager;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 居中对齐的 LinearSnapHelper；列表滑到头或尾时，第一项或最后一项无法居中，就对齐到它们本身。
 */
public class FixLinearSnapHelper extends LinearSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View edge = EdgeSnap.findEdgeView(layoutManager);
        // Snapping to the edge item here stops the list being pulled away from its start or end.
        return edge != null ? edge : super.findSnapView(layoutManager);
    }
}
