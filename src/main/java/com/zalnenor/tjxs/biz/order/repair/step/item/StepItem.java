/*
 * Binds one StepBean as a step summary row. The step name, step type name and status name go into
 * text views, and the status icon and text are tinted with the color string the bean supplies.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.StepBean;

public class StepItem extends BaseRViewItem<StepBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_step;
    }

    @Override
    public void convert(RViewHolder holder, StepBean entity, int position, int itemSize) {
        tvStepTitle.setText(entity.getStepName());
        tvStepCount.setText(entity.getStepTypeName());
        // Color.parseColor throws on null or unrecognised color strings; the catch lets the bind
        // continue so the status name below is still set, and the tint keeps whatever value it had
        // before.
        try {
            int color = Color.parseColor(entity.getStepStatusColor());
            ivWroteState.setColorFilter(color);
            tvWroteState.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvWroteState.setText(entity.getStepStatusName());
    }

    @BindView(R.id.tv_step_title)
    TextView tvStepTitle;
    @BindView(R.id.tv_wrote_state)
    TextView tvWroteState;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.iv_wrote_state)
    ImageView ivWroteState;
}
