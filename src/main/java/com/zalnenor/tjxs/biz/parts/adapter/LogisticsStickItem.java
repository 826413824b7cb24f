/*
 * Draws the index header row in the logistics company list: IndexBarDataHelper.IndexSource
 * entities are shown by their index text, and isOpenClick returns false for these headers, unlike
 * the LogisticsItem rows.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.widget.IndexBarDataHelper;

/**
 * Description 物流公司搜索 索引
 */

public class LogisticsStickItem extends BaseRViewItem<Object> {

    @Override
    public int getItemLayout() {
        return R.layout.item_sticky;
    }

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof IndexBarDataHelper.IndexSource;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {

        // The cast relies on isItemView having matched IndexSource for this entity.
        holder.setText(R.id.tv_content, ((IndexBarDataHelper.IndexSource) entity).getIndex());

    }

}
