/*
 * Renders a StepBean.ItemsBean as a section header with a title and an optional top spacer. It
 * claims any ItemsBean entity, while the other row types in this package that test entities claim
 * LevelsBean entities by type code, so headers and their levels can share one list.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.StepBean;

public class StepTitleItem extends BaseRViewItem<Object> {


    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_title;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        StepBean.ItemsBean itemsBean = (StepBean.ItemsBean) entity;
        tvTitle.setText(itemsBean.getTitle());
        space.setVisibility(itemsBean.isWithTopMargin() ? View.VISIBLE : View.GONE);
        // An empty title hides the text view, leaving at most the spacer.
        if (TextUtils.isEmpty(itemsBean.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tv_title)
    TextView tvTitle;

}
