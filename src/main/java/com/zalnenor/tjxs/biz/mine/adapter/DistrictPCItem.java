/*
 * Row in a province or city list. The underline marks the adapter's single chosen position, while
 * the text colour follows the bean's chosen flag. The two are independent, so a row can be
 * coloured without being underlined.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.AreaBean;

public class DistrictPCItem extends BaseRViewItem<AreaBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_district_province;
    }

    @Override
    public void convert(RViewHolder holder, AreaBean entity, int position, int itemSize) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        View line = holder.getView(R.id.tv_bottom_line);
        // For example, with chosen position 2 only the row at position 2 shows its line, and every
        // other row hides it.
        line.setVisibility(holder.getAdapter().getSingleChosenPosition() == position ? View.VISIBLE :
                View.GONE);
        tvName.setText(entity.getName());

        // Both branches set a colour, so a recycled row never keeps the highlight from an earlier
        // bean.
        if (entity.isChosen()) {
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_ff6633));
        } else {
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_333333));
        }
    }

}
