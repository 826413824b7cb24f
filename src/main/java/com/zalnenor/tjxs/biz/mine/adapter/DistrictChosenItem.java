/*
 * Single-choice district row whose checkbox is ticked only at the adapter's chosen position.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.CheckBox;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.AreaBean;

public class DistrictChosenItem extends BaseRViewItem<AreaBean> {


    @Override
    public int getItemLayout() {
        return R.layout.item_district;
    }

    @Override
    public void convert(RViewHolder holder, AreaBean entity, int position, int itemSize) {
        CheckBox rb = (CheckBox) holder.getView(R.id.rb_district);
        rb.setText(entity.getName());
        // The ticked state comes from the adapter, not the bean, so at most one row is ticked.
        // Rows must be rebound when the chosen position changes.
        rb.setChecked(position == holder.getAdapter().getSingleChosenPosition());
    }

}
