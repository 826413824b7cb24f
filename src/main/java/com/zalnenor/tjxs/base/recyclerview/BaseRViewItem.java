/*
 * Default row kind that takes one grid span, opens clicks and accepts every item, leaving only
 * layout and convert to subclasses.
 */
package com.zalnenor.tjxs.base.recyclerview;

/**
 * 功能：RecyclerView条目默认类
 */
public abstract class BaseRViewItem<T> implements RViewItem<T> {

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public boolean isOpenClick() {
        return true;
    }

    @Override
    public boolean isItemView(T item, int position) {
        return true;
    }
}
