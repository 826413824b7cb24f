/*
 * Renders one part line of a part detail: name, quantity as "x" followed by the number, up to two
 * source rows and an optional remark. Each source gets a label from its src code: 2 gives "自有备件"
 * and any other value gives "平台配送". The first source fills group 1 and the second fills group 2;
 * sources after the second are labeled in the loop but never shown.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;

import java.util.List;

public class PartDelItem extends BaseRViewItem<PartDtlResponse.DetailBean.ItemsBean> {

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_source1) TextView tvSource1;
    @BindView(R.id.tv_source2) TextView tvSource2;
    @BindView(R.id.tv_source1_count) TextView tvSource1Count;
    @BindView(R.id.tv_source2_count) TextView tvSource2Count;
    @BindView(R.id.group_source1) Group groupSource1;
    @BindView(R.id.group_source2) Group groupSource2;
    @BindView(R.id.tv_remark) TextView tv_remark;

    @Override
    public int getItemLayout() {
        return R.layout.item_part_det_check;
    }

    @Override
    public void convert(RViewHolder holder, PartDtlResponse.DetailBean.ItemsBean entity, int position, int itemSize) {
        tvName.setText(entity.getPartName());
        tvCount.setText("x" + entity.getNum());
        List<PartDtlResponse.DetailBean.ItemsBean.SourceBean> detail = entity.getDetail();

        // Both groups are hidden first so a recycled row never keeps a source from earlier data.
        // The loop then shows one group per source; for example, a single source reveals only
        // group 1.
        groupSource1.setVisibility(View.GONE);
        groupSource2.setVisibility(View.GONE);
        // detail must not be null. An empty list leaves both groups hidden.
        for (int i = 0; i < detail.size(); i++) {
            String s;

            if(detail.get(i).getSrc()==2){
                s = "自有备件";
            }else{
                s = "平台配送";
            }
            if (i == 0) {
                groupSource1.setVisibility(View.VISIBLE);
                tvSource1.setText(s);
                // The count is shown as a plain number, without the "x" prefix used for the total.
                tvSource1Count.setText(detail.get(i).getNum() + "");
            }
            if (i == 1) {
                groupSource2.setVisibility(View.VISIBLE);
                tvSource2.setText(s);
                tvSource2Count.setText(detail.get(i).getNum() + "");
            }
        }
        // The view is hidden when the remark is null or empty; the text on the next line is set
        // either way.
        tv_remark.setVisibility(TextUtils.isEmpty(entity.getRemark()) ? View.GONE : View.VISIBLE);
        tv_remark.setText("备注: " + entity.getRemark());
    }
}
