/*
 * List item that shows the name of one OrderServiceOptions entry in the item_repair_single_choose
 * layout.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;

public class SingleChooseItem extends BaseRViewItem<OrderServiceOptions> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getItemLayout() {
        return R.layout.item_repair_single_choose;
    }

    @Override
    public void convert(RViewHolder holder, OrderServiceOptions entity, int position, int itemSize) {
        // Writes through the annotated tvContent field rather than looking the view up in holder.
        tvContent.setText(entity.getName());
    }
}
