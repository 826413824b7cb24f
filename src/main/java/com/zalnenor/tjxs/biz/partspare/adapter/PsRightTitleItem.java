/*
 * Shows plain String entries as section titles in the same kind of multi-type list. isItemView
 * matches any String, and convert puts it in tvTitle. isOpenClick returns false for these rows.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class PsRightTitleItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof String;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_choose_right_title;
    }

    @Override
    public void convert(RViewHolder holder, Object mEntity, int t, int type) {
        // The cast depends on isItemView having matched only String entities for this item type.
        tvTitle.setText((String) mEntity);
    }
}
