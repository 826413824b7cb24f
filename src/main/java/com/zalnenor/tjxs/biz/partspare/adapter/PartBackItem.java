/*
 * Shows one return record in a list: its id, a coloured status label, and the creation date
 * formatted as yyyy-MM-dd. The return address and courier details come from the first handle
 * entry. The courier company and tracking number groups are hidden when empty, and a tag appears
 * when the return status is 31.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.graphics.Color;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class PartBackItem extends BaseRViewItem<PBPreviewResponse> {

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.group_company_name)
    Group groupCompanyName;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.group_logistics_no)
    Group groupLogisticsNo;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    @Override
    public int getItemLayout() {
        return R.layout.item_part_back;
    }

    @Override
    public void convert(RViewHolder holder, PBPreviewResponse entity, int position, int itemSize) {
        tvId.setText(String.valueOf(entity.getId()));
        // set status
        int status = entity.getStatus();
        setStatusStr(status);
        // Only the first handle is read. The handles list must hold at least one entry, or get(0)
        // throws IndexOutOfBoundsException.
        PBPreviewResponse.HandlesBean handlesBean = entity.getHandles().get(0);
        StringBuilder address = new StringBuilder("回寄:");
        address.append(handlesBean.getReturnAddress());
        tvAddress.setText(address);
        tvCompanyName.setText(handlesBean.getLogisticBrandName());
        // A constraint Group shows or hides its member views together, so label and value
        // disappear as one when the value is empty.
        groupCompanyName.setVisibility(TextUtils.isEmpty(handlesBean.getLogisticBrandName()) ? View.GONE : View.VISIBLE);
        tvLogisticsNo.setText(handlesBean.getLogisticCode());
        groupLogisticsNo.setVisibility(TextUtils.isEmpty(handlesBean.getLogisticCode()) ? View.GONE : View.VISIBLE);
        // The tag follows returnStatus, a separate field from the status used for the label,
        // though 31 is also the code for 待归还 there.
        tvTag.setVisibility(entity.getReturnStatus() == 31 ? View.VISIBLE : View.GONE);
        tvDate.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd"));
    }

    /**
     * Maps the status code to a label and a background colour. 1 gives 待提交 with a colour parsed
     * from a hex string; 11 gives 待审核, 31 gives 待归还 and 51 gives 已归还, each with its own colour
     * resource. Any other code gives an empty label with the same colour resource as 51.
     */
    private void setStatusStr(int status) {
        int color;
        String strStatus;
        switch (status) {
            case 1:
                strStatus = "待提交";
                color = Color.parseColor("#F8BD49");
                break;
            case 11:
                strStatus = "待审核";
                color = tvStatus.getResources().getColor(R.color.color_61c748);
                break;
            case 31:
                strStatus = "待归还";
                color = tvStatus.getResources().getColor(R.color.color_f77e4e);
                break;
            case 51:
                strStatus = "已归还";
                color = tvStatus.getResources().getColor(R.color.color_afaeae);
                break;
            default:
                strStatus = "";
                color = tvStatus.getResources().getColor(R.color.color_afaeae);
                break;

        }
        tvStatus.setText(strStatus);
        // The colour goes through ViewUtil.setViewShapeColor rather than being set as the text
        // colour here.
        ViewUtil.setViewShapeColor(tvStatus, color);
    }
}
