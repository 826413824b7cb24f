package com.zalnenor.tjxs.base.recyclerview;

/**
 * 功能：RecycleView条目
 */
public interface RViewItem<T> {

    /**
     * 获取条目的布局资源
     */
    int getItemLayout();

    /**
     * 获取占位符
     */
    int getSpanSize();

    /**
     * 条件查询_多布局总样式
     *
     * @param item     每条item
     * @param position 每条的位置
     */
    boolean isItemView(T item, int position);

    /**
     * 是否需要添加点击事件(可单击，可长按)
     */
    boolean isOpenClick();

    /**
     * 条目内容回调
     *
     * @param holder   条目
     * @param item     每条数据
     * @param position 每条的位置
     * @param size     数据大小
     */
    void convert(RViewHolder holder, T item, int position, int size);
}
