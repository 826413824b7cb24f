/*
 * District row with a checkbox whose label and ticked state come from the area bean.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.CheckBox;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.AreaBean;

public class DistrictItem extends BaseRViewItem<AreaBean> {
    @BindView(R.id.cb_name)
    CheckBox cbName;

    @Override
    public int getItemLayout() {
        return R.layout.item_district_area;
    }

    @Override
    public void convert(RViewHolder holder, AreaBean entity, int position, int itemSize) {
        cbName.setText(entity.getName());
        // The bean is read on each bind, so a tap must also update isChosen or the tick is lost
        // when the row is rebound.
        cbName.setChecked(entity.isChosen());
        // Sends checkbox clicks to the holder's click handling.
        holder.setOnClickListener(R.id.cb_name);
    }

}
