/*
 * Binds one order log entry into a list row: the entry's work time becomes a year-month-day date
 * string, and when the entry carries a status object, its text and color drive the status label
 * and also tint the arrow icon.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

/**
 * 描述： 订单日志列表
 */

public class DiaryListView extends BaseRViewItem<OrderDiaryListResponse> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_in)
    ImageView ivIn;

    @Override public int getItemLayout() {
        return R.layout.item_diary_list;
    }

    @Override
    public void convert(RViewHolder holder, OrderDiaryListResponse entity, int position, int itemSize) {
        // The pattern writes year, month and day, each followed by its Chinese unit character.
        tvTime.setText(DateUtil.getDateToString(entity.getWorkTime(), "yyyy年MM月dd日"));
        // With no status object, this method leaves the status label and icon as they already
        // were.
        if (entity.getSaveOnlyObj() != null) {
            tvStatus.setText(entity.getSaveOnlyObj().getText());
            tvStatus.setTextColor(entity.getSaveOnlyObj().getColor());
            ivIn.setColorFilter(entity.getSaveOnlyObj().getColor());
        }
    }
}
