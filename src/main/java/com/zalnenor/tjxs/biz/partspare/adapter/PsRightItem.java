/*
 * Shows one PartCategoryResponse entry in a multi-type list. isItemView picks this item type for
 * any entity that is a PartCategoryResponse, and convert casts the entity and writes its name and
 * an x-prefixed count into the two annotated TextViews.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

/**
 * 配件类型
 */

public class PsRightItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartCategoryResponse;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_ps_right;
    }

    @Override
    public void convert(RViewHolder holder, Object mEntity, int t, int type) {
        // The cast depends on isItemView having accepted only PartCategoryResponse entities.
        PartCategoryResponse partCategoryResponse = (PartCategoryResponse) mEntity;
        tvName.setText(partCategoryResponse.getName());
        // The count is joined to the text as a string, so a num of 3 shows as x3.
        tvCount.setText("x" + partCategoryResponse.getNum());
    }
}
