/*
 * Shows a level as a labelled single-choice list: type 12 levels, and type 11 levels with two or
 * more values. Each bind clears the container and inflates one row per value, with an icon for its
 * checked flag. In editable mode a tap checks the tapped value, unchecks all the others and
 * rebinds the row.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;

public class SingleChooseMutiOptionsItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private boolean viewOnly;

    public SingleChooseMutiOptionsItem(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Type 11 levels with zero or one value fail this check and match SingleChosenItem
        // instead, whose test is the exact complement for that type.
        return entity instanceof StepBean.ItemsBean.LevelsBean &&
                (((StepBean.ItemsBean.LevelsBean) entity).getType() == 12 ||
                        (((StepBean.ItemsBean.LevelsBean) entity).getType() == 11 &&
                                ((StepBean.ItemsBean.LevelsBean) entity).getValues().size() > 1));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_muti;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, final int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(bean.getName());
        // Rows are rebuilt from the model on every bind, including the rebind a tap triggers, so
        // the old rows are cleared first.
        llContainer.removeAllViews();
        final List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
        for (final StepBean.ItemsBean.ValueBean valueBean : values) {
            TextView tv = (TextView) LayoutInflater.from(tvText.getContext()).inflate(R.layout.layout_single_choose, null);
            llContainer.addView(tv);
            tv.setText(valueBean.getName());
            if (valueBean.isChecked()) {
                ViewUtil.setRightIcon(tv, R.drawable.verify_selected);
            } else {
                ViewUtil.setRightIcon(tv, R.drawable.verify_normal);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!viewOnly) {
                        // Beans are compared by reference, so only the tapped bean is set; after
                        // the loop exactly one value of this level is checked, even if several
                        // were checked before.
                        for (StepBean.ItemsBean.ValueBean value : values) {
                            if (value != valueBean) {
                                value.setChecked(false);
                            } else {
                                value.setChecked(true);
                            }
                        }
                        holder.getAdapter().notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
