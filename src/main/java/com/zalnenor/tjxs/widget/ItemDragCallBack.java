/*
 * Allows drags in all four directions and no swipes, and refuses drops onto holders of a different
 * view type. On each move it shifts the backing list of a BaseRecyclerAdapter one slot at a time,
 * then notifies the adapter of the move.
 */
package com.zalnenor.tjxs.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;

import java.util.Collections;
import java.util.List;

/**
 * 列表拖拽排序：只在同类型条目之间拖动，拖拽由调用方长按时 startDrag 开始，不支持侧滑。
 */
public class ItemDragCallBack extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions let grid items move sideways as well as between rows.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            // notifyItemMoved 是“移到”语义，数据也逐格挪动，网格里跨行拖动时两者才一致
            List<BaseRecyclerData> data = ((BaseRecyclerAdapter) adapter).getData();
            // Dragging from 1 to 4 swaps (1,2), (2,3), then (3,4), so the item at 1 ends up at 4
            // and the three items between shift back by one.
            int step = from < to ? 1 : -1;
            for (int i = from; i != to; i += step) {
                Collections.swap(data, i, i + step);
            }
        }
        // Other adapter types get only the notification; their data is not reordered here.
        adapter.notifyItemMoved(from, to);
        // Always true, so ItemTouchHelper treats every proposed move as applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
