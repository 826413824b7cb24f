/*
 * Renders one work order in a month's bill list: order id, amount formatted as a price, service
 * item name, a city-county address and the creation time. All values come straight from a
 * MyBillSubResp.DataBean inside convert.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

public class MonthBillItemView extends BaseRViewItem<MyBillSubResp.DataBean> {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;


    public MonthBillItemView() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_msg;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, MyBillSubResp.DataBean entity, int position, int itemSize) {
        // %d means getOrderNo() must be an integral number; order 3001 shows as "工单ID：3001".
        tvOrderNo.setText(String.format("工单ID：%d", entity.getOrderNo()));
        tvPrice.setText(StringUtil.formatPrice(entity.getAmount()));

        tvDeviceType.setText(entity.getServiceItemName());
        StringBuilder address = new StringBuilder();
        // The dash is added only when both names are non-empty: city "A" and county "B" give
        // "A-B", while an empty county gives just "A".
        address.append(entity.getCityName())
                .append(!TextUtils.isEmpty(entity.getCityName()) && !TextUtils.isEmpty(entity.getCountyName()) ? "-" : "")
                .append(entity.getCountyName());
        tvAddress.setText(address);

        // The creation time is formatted to minute precision with the yyyy-MM-dd HH:mm pattern.
        tvTime.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd HH:mm"));
    }

}
