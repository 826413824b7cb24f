/*
 * Pairs a row payload with the integer row type that BaseRecyclerAdapter reports as the view type.
 */
package com.zalnenor.tjxs.base.recyclerview;

/**
 * 功能：recyclerView 条目数据，type 即条目样式（默认 0）
 */
public class BaseRecyclerData<T> {

    private T data;
    private int type;

    public BaseRecyclerData(T data) {
        this(data, 0);
    }

    public BaseRecyclerData(T data, int type) {
        this.data = data;
        this.type = type;
    }

    /**
     * data stays null; AppealContentActivity uses this constructor for its empty-list placeholder
     * row.
     */
    public BaseRecyclerData(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
