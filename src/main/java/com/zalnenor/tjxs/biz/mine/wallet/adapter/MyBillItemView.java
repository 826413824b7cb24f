/*
 * Renders one month in the bill overview: the month label, the net amount, the status text and two
 * work-order counts. Every value is read from a MyBillResponse.DataBean in convert.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.MyBillResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

public class MyBillItemView extends BaseRViewItem<MyBillResponse.DataBean> {

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_nums)
    TextView tvOrderNums;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public MyBillItemView() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_my_bill;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, MyBillResponse.DataBean entity, int position, int itemSize) {
        // getDateStr() is expected in yyyyMM form and is rewritten as yyyy-MM before being put
        // into the "%s月收入" label.
        String month = DateUtil.string2String(entity.getDateStr(), "yyyyMM", "yyyy-MM");
        tvMonth.setText(String.format("%s月收入", month));
        // Shows income minus expenses, so 5000 income and 1200 expenses display the formatted
        // value of 3800, and a larger expense gives a negative figure.
        tvPrice.setText(StringUtil.formatPrice(entity.getTotalIncomeAmount() - entity.getTotalExpensesAmount()));
        // A null status object shows an empty status rather than failing.
        tvStatus.setText(entity.getStatusObj()==null?"":entity.getStatusObj().getText());
        // The first count is getOrderCount() and the second getCheckQualified(), and both must be
        // integral for %d.
        tvOrderNums.setText(String.format("完成工单：%d单 合格工单：%d单", entity.getOrderCount(), entity.getCheckQualified()));
    }

}
