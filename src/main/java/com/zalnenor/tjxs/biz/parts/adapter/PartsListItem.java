/*
 * Renders one entry of the parts list: the id, the status text tinted with the status colour
 * string, the description, a count with a label, and the creation time. The constructor flag picks
 * which label string heads the count, and that choice applies to every row this item binds.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

public class PartsListItem extends BaseRViewItem<PartResponse.DataBeanX.DataBean> {
    /**
     * When true, R.string.parts_count is used as the count label; when false, R.string.ps_count is
     * used.
     */
    private boolean isPart;

    public PartsListItem(boolean isPart) {
        this.isPart = isPart;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_parts_list;
    }

    @Override
    public void convert(RViewHolder holder, PartResponse.DataBeanX.DataBean entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        String leftCount = isPart ? context.getResources().getString(R.string.parts_count) :
                context.getResources().getString(R.string.ps_count);
        // An id of 42 becomes "ID: 42". Color.parseColor throws IllegalArgumentException for a
        // colour string it cannot parse, so a malformed status colour aborts the bind. The time
        // keeps both the date and the hours and minutes.
        holder.setText(R.id.tv_id, String.format("ID: %s", entity.getId()))
                .setText(R.id.tv_status, entity.getStatusObj().getText())
                .setTextColor(R.id.tv_status, Color.parseColor(entity.getStatusObj().getColor()))
                .setText(R.id.tv_desc, entity.getDesc())
                .setText(R.id.tv_part_count, String.valueOf(entity.getNum()))
                .setText(R.id.tv_part_count_left, leftCount)
                .setText(R.id.tv_time, DateUtil.getDateToString(entity.getCtime(), "yyyy/MM/dd HH:mm"));
    }
}
