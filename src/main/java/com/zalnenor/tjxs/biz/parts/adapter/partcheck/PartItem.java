/*
 * Binds one part row from a PartItemBean: a label and colour for the verify type, the count, name,
 * category and optional tips, and a remark field whose edit state follows the bean's status.
 * PartCheckAdapter watches et_remark, in the row whose root id is ll_part, and writes typed text
 * back into this same bean.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;

public class PartItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_part_type)
    TextView tvPartType;
    @BindView(R.id.tv_part_count)
    TextView tvPartCount;
    @BindView(R.id.tv_part_name)
    TextView tvPartName;
    @BindView(R.id.tv_part_name_type)
    TextView tvPartNameType;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.line)
    View line;

    @Override
    public int getItemLayout() {
        return R.layout.item_part;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartItemBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        Context context = holder.getmConvertView().getContext();
        PartItemBean bean = (PartItemBean) entity;
        long verifyType = bean.getVerifyType();
        // Verify types 11, 21, 31 and 41 each get a fixed label; any other value clears the label
        // so a recycled row does not keep the previous text.
        if (verifyType == 11) {
            tvPartType.setText("寄回");
        } else if (verifyType == 21) {
            tvPartType.setText("报废");
        } else if (verifyType == 31) {
            tvPartType.setText("客供");
        } else if (verifyType == 41) {
            tvPartType.setText("销售");
        } else {
            tvPartType.setText("");
        }
        // Only verify type 21 uses color_ff6633; every other type, including unknown ones, uses
        // color_999999.
        tvPartType.setTextColor(bean.getVerifyType() == 21 ?
                context.getResources().getColor(R.color.color_ff6633) :
                context.getResources().getColor(R.color.color_999999));
        // The count is prefixed with "x", so a count of 3 shows as "x3".
        tvPartCount.setText("x" + bean.getCount());
        tvPartName.setText(bean.getName());
        tvCategory.setText(bean.getCategory());
        tvTips.setText(bean.getTips());

        // tvPartNameType is shown only when src is 2.
        tvPartNameType.setVisibility(bean.getSrc() == 2 ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty treats null as empty, so missing tips also hide the view.
        if (TextUtils.isEmpty(bean.getTips())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
        // Type 21 rows hide the remark field and show the divider instead. All other rows show the
        // remark field, filled from the engineer's remark.
        if (bean.getType() == 21) {
            etRemark.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            etRemark.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            etRemark.setText(bean.getRemark());
            // Each branch sets all three flags because a recycled row may carry the previous
            // bean's state. Only status 1 keeps the field focusable; otherwise it never gains
            // focus, so the adapter never records it as the target of typed text.
            if (bean.getStatus() != 1) {
                etRemark.setEnabled(false);
                etRemark.setFocusable(false);
                etRemark.setFocusableInTouchMode(false);
            } else {
                etRemark.setEnabled(true);
                etRemark.setFocusable(true);
                etRemark.setFocusableInTouchMode(true);
            }
        }
    }
}
