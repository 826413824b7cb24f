/*
 * Binds one logistics company search result: any LogisticRespons entity is shown by its name in
 * the tv_logistics text view.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.LogisticRespons;

/**
 * Description 物流公司搜索
 */

public class LogisticsItem extends BaseRViewItem<Object> {

    @Override
    public int getItemLayout() {
        return R.layout.item_logistics;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof LogisticRespons;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // The cast holds because isItemView accepts only LogisticRespons entities.
        holder.setText(R.id.tv_logistics, ((LogisticRespons) entity).getName());
    }

}
