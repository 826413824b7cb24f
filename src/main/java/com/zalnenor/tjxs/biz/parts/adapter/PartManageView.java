/*
 * Shows one part row in a recycler list: the part name, the attribute value and the quantity, each
 * in its own text view. The matching binding class fills those fields by id, and convert only
 * writes text through them, so they must be bound to the current row's views before convert runs.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;

public class PartManageView extends BaseRViewItem<PartDtlResponse.DetailBean.HandlesBean.PartsBean> {
    @BindView(R.id.tv_part_name)
    TextView tv_part_name;
    @BindView(R.id.tv_part_type)
    TextView tv_part_type;
    @BindView(R.id.tv_part_num)
    TextView tv_part_num;

    @Override
    public int getItemLayout() {
        return R.layout.item_part_manage;
    }

    @Override
    public void convert(RViewHolder holder, PartDtlResponse.DetailBean.HandlesBean.PartsBean entity, int position, int itemSize) {
        tv_part_name.setText(entity.getPartName());
        tv_part_type.setText(entity.getAttrValue());
        // The quantity goes through String.valueOf so the text is the number itself, because
        // TextView.setText with an int argument looks up a string resource instead.
        tv_part_num.setText(String.valueOf(entity.getNum()));
    }
}
