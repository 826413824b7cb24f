/*
 * Draws one status tab with its text. The tab is highlighted when its position equals the
 * adapter's single chosen position, and a red dot shows when the tab's count is above zero.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;

public class PartTabItem extends BaseRViewItem<PartVerityStatusBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_part_tab;
    }

    @Override
    public void convert(RViewHolder holder, PartVerityStatusBean entity, int position, int itemSize) {
        // Selection is read from the shared adapter on each bind, so a change of the chosen
        // position only shows once the rows are bound again.
        boolean isSelected = holder.getAdapter().getSingleChosenPosition() == position;
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        tvStatus.setText(entity.getText());
        // Colour, typeface and background are each set in both states so that a recycled,
        // previously selected view is reset. A null background removes the highlight shape.
        tvStatus.setTextColor(isSelected ? holder.getmConvertView().getContext().getResources().getColor(R.color.color_ff6633) :
                holder.getmConvertView().getContext().getResources().getColor(R.color.color_666666));
        tvStatus.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvStatus.setBackground(isSelected ? holder.getmConvertView().getContext().getResources().getDrawable(R.drawable.shape_part_tab) : null);
        holder.setVisible(R.id.iv_red_point, entity.getCount() > 0);
    }
}
