/*
 * Immutable pair of a row type and the number of grid columns that rows of that type span.
 */
package com.zalnenor.tjxs.base.recyclerview;

/**
 * 功能：网格列表中某一条目样式所占的列数
 */
public class BaseRecyclerTypeSpanCount {

    private int type;
    private int spanCount;

    public BaseRecyclerTypeSpanCount(int type, int spanCount) {
        this.type = type;
        this.spanCount = spanCount;
    }

    public int getType() {
        return type;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
