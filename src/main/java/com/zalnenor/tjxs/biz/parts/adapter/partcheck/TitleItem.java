/*
 * Draws the header row for a TitleItemBean. It puts the part id into the pc_part_id format string,
 * shows the status and reason text only when it is non-empty, and registers a click on
 * tv_check_order through the holder.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class TitleItem extends BaseRViewItem<Object> {
    @Override
    public int getItemLayout() {
        return R.layout.item_pc_title;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof TitleItemBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        TitleItemBean bean = (TitleItemBean) entity;
        // The pc_part_id resource is the format pattern and the long partId fills it; orderId is
        // not used in this row.
        holder.setText(R.id.tv_part_id, String.format(context.getResources().getString(R.string.pc_part_id), bean.getPartId()))
                .setText(R.id.tv_reason, bean.getStatusAndReason())
                .setOnClickListener(R.id.tv_check_order);
        TextView tvReason = (TextView) holder.getView(R.id.tv_reason);
        //是否将显示原因
        if (!TextUtils.isEmpty(bean.getStatusAndReason())) {
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.GONE);
        }
    }
}
