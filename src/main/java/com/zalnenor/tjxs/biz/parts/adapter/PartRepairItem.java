/*
 * Fills a repair-record row from a PartRepairAddParam with the id, an optional logistic brand
 * name, an optional logistic code, the address and the creation date. Each optional field hides
 * both its label and its value when it is empty, and shows both otherwise.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

public class PartRepairItem extends BaseRViewItem<PartRepairAddParam> {
    @Override
    public int getItemLayout() {
        return R.layout.item_part_repair;
    }

    @Override
    public void convert(RViewHolder holder, PartRepairAddParam entity, int position, int itemSize) {
        holder.setText(R.id.tv_id, String.valueOf(entity.getId()));
        // Both branches set visibility explicitly because a recycled holder may keep the GONE
        // state from an earlier row. Without the VISIBLE branch, a row that has a brand name could
        // stay hidden.
        if (TextUtils.isEmpty(entity.getLogisticBrandName())) {
            holder.getView(R.id.tv_logistic_brand_name_key).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistic_brand_name).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_logistic_brand_name_key).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_logistic_brand_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_logistic_brand_name, entity.getLogisticBrandName());
        }
        // The logistic code follows the same rule: an empty or null code hides its label and value
        // together.
        if (TextUtils.isEmpty(entity.getLogisticCode())) {
            holder.getView(R.id.tv_logistic_code_key).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistic_code).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_logistic_code_key).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_logistic_code).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_logistic_code, entity.getLogisticCode());
        }
        holder.setText(R.id.tv_address, entity.getAddressDetail());
        // ctime goes through DateUtil with the pattern yyyy-MM-dd, so only the date shows and the
        // time of day is dropped.
        holder.setText(R.id.tv_time, DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd"));
    }
}
