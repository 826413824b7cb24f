/*
 * Renders a category cell in a list of mixed Object entries. isItemView claims only
 * PartCategoryResponse entries, and String entries go to PCRightTitleItem. Each bind recolors the
 * name's background, with one color when the entry is chosen and another when it is not.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

public class PCRightItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_name) TextView tvName;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartCategoryResponse;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_choose_right;
    }


    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        // The cast holds because this item type is used only for entries that pass isItemView.
        PartCategoryResponse bean = (PartCategoryResponse) entity;
        tvName.setText(bean.getName());
        if (bean.isChosen()) {
            // mutate() gives this view its own drawable state, so recoloring one cell leaves other
            // views that share the same background resource unchanged. The background must be a
            // GradientDrawable, or the cast throws.
            GradientDrawable background = (GradientDrawable) tvName.getBackground().mutate();
            background.setColor(context.getResources().getColor(R.color.color_FFE9e2));
        } else {
            GradientDrawable background = (GradientDrawable) tvName.getBackground().mutate();
            background.setColor(context.getResources().getColor(R.color.color_f2));
        }
    }
}
