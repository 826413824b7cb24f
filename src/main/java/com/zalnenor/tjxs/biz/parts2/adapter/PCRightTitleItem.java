/*
 * Renders String entries of the mixed category list as section title rows. A title spans 3 grid
 * spans and turns off item clicks through isOpenClick.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class PCRightTitleItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_title) TextView tvTitle;

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public int getSpanSize() {
        // Asks for a span of 3, wider than the PCRightItem cells, which do not override
        // getSpanSize.
        return 3;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Plain String entries in the shared list are what mark a title row, as opposed to
        // PartCategoryResponse cells.
        return entity instanceof String;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_choose_right_title;
    }


    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        tvTitle.setText((String) entity);
    }
}
