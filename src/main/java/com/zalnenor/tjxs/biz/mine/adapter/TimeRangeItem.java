/*
 * Binds one time-configuration option to a row. It shows the option's text, plus an indicator
 * image that is a chosen mark when the option's chosen flag is set and a gray circle otherwise.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.TimeConfigBean;

public class TimeRangeItem extends BaseRViewItem<TimeConfigBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_chosen)
    ImageView ivChosen;

    @Override
    public int getItemLayout() {
        return R.layout.item_time_config;
    }

    @Override
    public void convert(RViewHolder holder, TimeConfigBean entity, int position, int itemSize) {
        tvContent.setText(entity.getText());
        // Both branches set a drawable, so a recycled row always shows the current bean's state
        // rather than the one it held before.
        if (!entity.isChosen()) {
            ivChosen.setImageDrawable(ivChosen.getResources().getDrawable(R.drawable.circle_gray));
        } else {
            ivChosen.setImageDrawable(ivChosen.getResources().getDrawable(R.drawable.chosen));
        }
    }
}
