/*
 * Shows a level of type 21 as a labelled list of options where any number can be checked at once.
 * Each bind clears the container and inflates one option row per ValueBean, with a right-side icon
 * for its checked flag. In editable mode, tapping a row flips that value's flag in the model and
 * asks the adapter to rebind this position, which rebuilds the rows with the new icons. In
 * view-only mode taps change nothing.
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

public class MutiChooseItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private boolean viewOnly;

    public MutiChooseItem(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 21;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_muti_choose;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean bean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(bean.getName());
        // Holder views are rebound on scroll and after every tap, so the old option rows are
        // removed first; without this each bind would append another copy of the options.
        llContainer.removeAllViews();
        List<StepBean.ItemsBean.ValueBean> values = bean.getValues();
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
                        if (valueBean.isChecked()) {
                            valueBean.setChecked(false);
                        } else {
                            valueBean.setChecked(true);
                        }
                        // The model is changed directly and the row is redrawn from it, so the
                        // icon is never updated in place; position is the one captured when this
                        // row was bound.
                        holder.getAdapter().notifyItemChanged(position);
                    }
                }
            });
        }

    }
}
