/*
 * Shows a sender's name, phone and address from a SenderBean. A click on the phone is registered
 * through the holder, and a long press on the address passes the address and a fixed message to
 * ViewUtil.copyValue.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class SenderItem extends BaseRViewItem<Object> {
    /**
     * Needed only by ViewUtil.setRightIcon to attach the copy icon to the address view.
     */
    private Activity activity;

    public SenderItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_sender;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof SenderBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        final SenderBean bean = (SenderBean) entity;
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_tel, String.valueOf(bean.getTel()))
                .setOnClickListener(R.id.tv_tel)
                .setText(R.id.tv_address, bean.getAddress());
        TextView view = (TextView) holder.getView(R.id.tv_address);
        // Returning true consumes the long press, so no click is delivered after it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewUtil.copyValue(bean.getAddress(), "地址复制成功");
                return true;
            }
        });
        ViewUtil.setRightIcon(activity, view, R.drawable.copy);
    }
}
