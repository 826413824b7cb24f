/*
 * Renders one row of a single-choice reason list as a checkbox labelled with the reason name. A
 * row is checked only when its position equals the owning adapter's single chosen position.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.widget.CheckBox;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.SecSerReasons;

public class SecSerReasonItem extends BaseRViewItem<SecSerReasons> {

    @Override
    public int getItemLayout() {
        return R.layout.item_reasons;
    }

    @Override
    public void convert(RViewHolder holder, SecSerReasons entity,final int position,int itemSize) {
        CheckBox cbReason = holder.getView(R.id.cb_reason);
        // The selection lives in the adapter; the list must be rebound after that value changes
        // for the checkboxes to update.
        int chosenPosition = holder.getAdapter().getSingleChosenPosition();
        cbReason.setText(entity.getName());
        cbReason.setChecked(chosenPosition==position);
    }

}
