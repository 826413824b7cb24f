/*
 * Shows a type 11 level that has at most one value as a label plus a single check button. The
 * button shows the first value's name and a left icon for its checked flag. In editable mode a tap
 * anywhere on the row flips that flag and rebinds the row, so the icon follows the model.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class SingleChosenItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private boolean viewOnly;

    public SingleChosenItem(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean
                && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 11
                && ((StepBean.ItemsBean.LevelsBean) entity).getValues().size() <= 1;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_choose;
    }

    @Override
    public void convert(final RViewHolder holder, Object entity, final int position, int itemSize) {
        StepBean.ItemsBean.LevelsBean levelsBean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(levelsBean.getName());
        // An empty list has no value to show, so the button is hidden.
        if (levelsBean.getValues().isEmpty()) {
            tvBtn.setVisibility(View.GONE);
            // The row view is reused across binds, so a listener left from an earlier binding that
            // had a value is removed here; otherwise tapping an empty row would toggle another
            // level's value.
            holder.getmConvertView().setOnClickListener(null);
            return;
        }
        tvBtn.setVisibility(View.VISIBLE);
        final StepBean.ItemsBean.ValueBean valueBean = levelsBean.getValues().get(0);
        tvBtn.setText(valueBean.getName());
        if (valueBean.isChecked()) {
            ViewUtil.setLeftIcon(tvBtn, R.drawable.verify_selected, 5);
        } else {
            ViewUtil.setLeftIcon(tvBtn, R.drawable.verify_normal, 5);
        }
        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the model and the icon is redrawn by the rebind, not set
                // directly.
                if (!viewOnly) {
                    valueBean.setChecked(!valueBean.isChecked());
                    holder.getAdapter().notifyItemChanged(position);
                }

            }
        });

    }
}
