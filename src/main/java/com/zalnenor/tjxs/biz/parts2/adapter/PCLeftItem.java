/*
 * Renders one category name in a list where the adapter's single chosen position gets a white
 * background and every other row a transparent one. Because each row compares itself with the
 * chosen position when bound, changing the selection needs the old and the new row to be rebound.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

public class PCLeftItem extends BaseRViewItem<PartCategoryResponse> {
    @BindView(R.id.tv_left) TextView tvLeft;

    @Override
    public int getItemLayout() {
        return R.layout.item_part_choose_left;
    }

    @Override
    public void convert(RViewHolder holder, PartCategoryResponse entity, int position, int itemSize) {
        // The row's root view supplies the context used to resolve the two background colors.
        Context context = holder.getmConvertView().getContext();
        tvLeft.setText(entity.getName());
        if (holder.getAdapter().getSingleChosenPosition() == position) {
            tvLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            tvLeft.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }
}
