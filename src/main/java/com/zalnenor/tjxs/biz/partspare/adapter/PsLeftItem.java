/*
 * Draws one category name and gives it a white background when its position equals the adapter's
 * single chosen position, or a transparent one otherwise.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

public class PsLeftItem extends BaseRViewItem<PartCategoryResponse> {

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @Override
    public int getItemLayout() {
        return R.layout.item_ps_left;
    }

    @Override
    public void convert(RViewHolder holder, PartCategoryResponse entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        tvLeft.setText(entity.getName());
        // Both branches set a colour, so a recycled view never keeps the highlight of the row it
        // showed before.
        if (holder.getAdapter().getSingleChosenPosition() == position) {
            tvLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            tvLeft.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

}
