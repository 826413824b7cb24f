/*
 * Binds one PartBean to a row of the item_part_det layout, showing its name and count and drawing
 * a separator under every row but the last.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.dao.entity.PartBean;

class PartDetItem extends BaseRViewItem<PartBean> {
    @BindView(R.id.tv_bottom_line)
    View tvBottomLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    public int getItemLayout() {
        return R.layout.item_part_det;
    }

    @Override
    public void convert(RViewHolder holder, PartBean entity, int position, int itemSize) {
        // With itemSize 3, only position 2 counts as last and hides the line. The count goes
        // through String.valueOf because TextView.setText with an int would be read as a string
        // resource id.
        boolean isLast = position == itemSize - 1;
        tvBottomLine.setVisibility(isLast ? View.GONE:View.VISIBLE);
        tvName.setText(entity.getName());
        tvCount.setText(String.valueOf(entity.getCount()));
    }

}
