/*
 * Binds one row of the part verification list from a PartVerifyListBean.DataBean. The row shows a
 * status badge, apply and order ids, logistics company and tracking number, return address and
 * creation date. convert writes into the @BindView fields, so ButterKnife must have pointed them
 * at this holder's views before it runs. Logistics groups hide when their strings are empty.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class PartCheckListItem extends BaseRViewItem<PartVerifyListBean.DataBean> {

    /**
     * Used only to read the format strings for ids and address.
     */
    private Context mContext;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_part_id)
    TextView tvPartId;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.group_logistics_no)
    Group groupNO;
    @BindView(R.id.group_company)
    Group groupCompany;

    public PartCheckListItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_check;
    }

    @Override
    public void convert(RViewHolder holder, PartVerifyListBean.DataBean entity, int position, int itemSize) {

        // A null status object hides the badge. Otherwise ViewUtil.setViewShapeColor paints the
        // status colour onto the badge's shape.
        if (entity.getStatusObj() != null) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(entity.getStatusObj().getText());
            ViewUtil.setViewShapeColor(tvStatus, entity.getStatusObj().getColor());
        }else{
            tvStatus.setVisibility(View.GONE);
        }
        // Each id is placed into its resource template with String.format, for example getApplyId
        // into pc_part_id.
        tvPartId.setText(String.format(mContext.getResources().getString(
                R.string.pc_part_id), entity.getApplyId()));
        tvOrderId.setText(String.format(mContext.getResources().getString(
                R.string.pc_order_id), entity.getOrderNo()));
        tvLogisticsCompany.setText(entity.getLogisticBrandName());
        // The group hides label and value together. A null or empty brand name gives GONE, and the
        // text set just before is shown once visible.
        groupCompany.setVisibility(TextUtils.isEmpty(entity.getLogisticBrandName()) ? View.GONE : View.VISIBLE);
        tvLogisticsNo.setText(entity.getLogisticCode());
        groupNO.setVisibility(TextUtils.isEmpty(entity.getLogisticCode()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(String.format(mContext.getResources().getString(
                R.string.pc_address), entity.getReturnAddress()));
        // Only month and day are shown, for example "03-15"; the year and time of getCtime are
        // dropped.
        tvDate.setText(DateUtil.getDateToString(entity.getCtime(), "MM-dd"));

    }
}
