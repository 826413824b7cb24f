/*
 * Row for one agreement clause, showing a number followed by a dot and then the clause text.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;

public class AgreeItem extends BaseRViewItem<AgreeDetailResponse.AgreeItemsBean> {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getItemLayout() {
        return R.layout.item_agreed;
    }

    @Override
    public void convert(RViewHolder holder, AgreeDetailResponse.AgreeItemsBean entity
            , int position, int itemSize) {
        // Uses position as given, with no offset, so a position of 3 shows "3.".
        tvLeft.setText(position + ".");
        tvAgreement.setText(entity.getDesc());
    }
}
