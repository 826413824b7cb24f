/*
 * Renders one agreement clause as a list row. The checkbox shows the clause's number, counted from
 * its position, and whether the clause is agreed, and the text view shows the clause description.
 */
package com.zalnenor.tjxs.biz.main.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;

public class AgreeItem extends BaseRViewItem<AgreeDetailResponse.AgreeItemsBean> {

    @BindView(R.id.cb_left)
    CheckBox cbLeft;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getItemLayout() {
        return R.layout.item_agree;
    }

    @Override
    public void convert(RViewHolder holder, AgreeDetailResponse.AgreeItemsBean entity, int position, int itemSize) {
        // Position is zero-based, so the first row reads "1.", the second "2.", and so on.
        cbLeft.setText((position + 1) + ".");
        tvAgreement.setText(entity.getDesc());
        cbLeft.setChecked(entity.isAgreed());
        holder.setOnClickListener(cbLeft);
    }
}
