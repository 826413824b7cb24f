/*
 * Shows one returned part: its name, the count prefixed with x, an optional remark, and a category
 * line built from the part's owner and classification fields.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;

/**
 * @description： 配件归还--详情 item
 */
public class PartBackDetItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_part_name_type)
    TextView tvPartNameType;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_part_name)
    TextView tvPartName;
    @BindView(R.id.tv_part_count)
    TextView tvPartCount;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    public boolean isItemView(Object entity, int position) {
        // Claims the nested PartsBean entries of the same mixed list that holds the HandlesBean
        // rows.
        return entity instanceof PBPreviewResponse.HandlesBean.PartsBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_pb_det;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        android.content.Context context = holder.getmConvertView().getContext();

        PBPreviewResponse.HandlesBean.PartsBean bean = (PBPreviewResponse.HandlesBean.PartsBean) entity;
        tvPartCount.setText("x" + bean.getNum());
        tvPartName.setText(bean.getPartName());
        StringBuilder builder = new StringBuilder();
        // An eid of 0 prints 通用物料 in place of an enterprise name. For example, eid 0 with major A,
        // minor B, category C and code M1 gives 通用物料-A-B-C  M1, with two spaces before the code.
        builder.append(bean.getEid() == 0 ? "通用物料" : bean.getEntName()).append("-");
        builder.append(bean.getMajorName()).append("-");
        builder.append(bean.getMinorName()).append("-");
        builder.append(bean.getCategoryName()).append("  ");
        builder.append(bean.getMaterielCode());
        tvCategory.setText(builder);
        // The tip line is hidden when the remark is null or empty, so the row collapses instead of
        // showing a blank line.
        if (TextUtils.isEmpty(bean.getRemark())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(bean.getRemark());
        }
    }
}
