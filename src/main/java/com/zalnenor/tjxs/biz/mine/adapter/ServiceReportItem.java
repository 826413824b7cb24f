/*
 * Row for a finished service report. It shows a title built from the order number, the finish
 * time, and a description made of the device type followed by the item names.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.ReportResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

public class ServiceReportItem extends BaseRViewItem<ReportResponse.DataBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    public int getItemLayout() {
        return R.layout.item_service_report;
    }

    @Override
    public void convert(RViewHolder holder, ReportResponse.DataBean entity, int position, int itemSize) {
        // The srs_pdf string resource takes the order number as its format argument.
        tvName.setText(tvName.getContext().getString(R.string.srs_pdf,entity.getOrderNo()));
        // The finish time is shown to the minute with the yyyy-MM-dd HH:mm pattern.
        tvDate.setText(DateUtil.getDateToString(entity.getFinishTime(), "yyyy-MM-dd HH:mm"));
        StringBuilder descBuilder = new StringBuilder();
        // Names are appended with no separator, so type "A" with items "x" and "y" gives "A—xy". A
        // null item list throws in the loop.
        descBuilder.append(entity.getDeviceTypeName()+"—");
        for (String name : entity.getItemNames()) {
            descBuilder.append(name);
        }
        tvDesc.setText(descBuilder);
    }
}
