/*
 * Keeps the row kinds registered for an adapter, keyed by the order they were added, and decides
 * which kind handles a data item. getItemViewType and convert both scan from the newest kind back
 * to the oldest and stop at the first one whose isItemView accepts the item, so the view type and
 * the kind that binds the row agree; getRView maps that key back to its kind.
 */
package com.zalnenor.tjxs.base.recyclerview;

import android.support.v4.util.SparseArrayCompat;

import butterknife.ButterKnife;

/**
 * 功能：recyclerView adapter条目帮手类
 */

class AdapterHelper<T> {

    private SparseArrayCompat<RViewItem<T>> rViewItems;

    AdapterHelper() {
        rViewItems = new SparseArrayCompat<>();
    }

    void addItemViewType(RViewItem<T> rViewItem) {
        if (rViewItem != null) {
            // The key is the current size, so keys run 0, 1, 2 in registration order; a null kind
            // is skipped and takes no key.
            rViewItems.put(rViewItems.size(), rViewItem);
        }
    }

    int getItemViewTypeCount() {
        return rViewItems.size();
    }

    RViewItem<T> getRView(int viewType) {
        return rViewItems.get(viewType);
    }

    void convert(RViewHolder holder, T item, int position, int size) {
        int itemViewTypeCount = rViewItems.size();
        // The last registered item that matches binds the row, as in getItemViewType, then the scan stops.
        for (int i = itemViewTypeCount - 1; i >= 0; i--) {
            RViewItem<T> rvi = rViewItems.valueAt(i);
            //通过条件查询条目样式
            if (rvi.isItemView(item, position)) {
                // One kind object serves every row of its type, so its annotated fields are
                // rebound to this row's view before each convert.
                ButterKnife.bind(rvi, holder.getmConvertView());
                rvi.convert(holder, item, position, size);
                break;
            }
        }
    }

    int getItemViewType(T item, int position) {
        for (int i = rViewItems.size() - 1; i >= 0; i--) {
            RViewItem<T> value = rViewItems.valueAt(i);
            if (value.isItemView(item, position)) {
                return rViewItems.keyAt(i);
            }
        }
        // Reached when no kind accepts the item, including when none are registered.
        throw new IllegalArgumentException("该位置没有匹配的条目样式");
    }
}
