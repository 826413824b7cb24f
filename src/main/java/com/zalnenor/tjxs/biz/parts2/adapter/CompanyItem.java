/*
 * Renders a single row that shows a company entry's name in the item_company layout; it adds no
 * state or click handling of its own.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.EntResponse;

public class CompanyItem extends BaseRViewItem<EntResponse.DataBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_company;
    }

    @Override
    public void convert(RViewHolder holder, EntResponse.DataBean entity, int position, int itemSize) {
        holder.setText(R.id.tv_name, entity.getName());
    }
}
