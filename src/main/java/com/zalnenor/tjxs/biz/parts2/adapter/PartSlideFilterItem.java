/*
 * Draws one selectable option in a filter list. Any FilterItemContract item gets its name shown.
 * While it is chosen it gets a red background and a visible check mark; otherwise it gets a plain
 * background and no mark. The text view is registered with the holder as the click target.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.FilterItemContract;

public class PartSlideFilterItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_chosen)
    ImageView ivChosen;

    @Override
    public boolean isItemView(Object o, int position) {
        return o instanceof FilterItemContract;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_filter_item;
    }

    @Override
    public void convert(RViewHolder viewHolder, Object item, int position, int itemSize) {
        FilterItemContract bean = (FilterItemContract) item;
        // The background and the check mark both follow isChosen, so they change together each
        // time the item is rebound.
        if (bean.isChosen()) {
            tvContent.setBackgroundResource(R.drawable.shape_filter_item_red);
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_filter_item);
        }
        tvContent.setText(bean.getName());
        ivChosen.setVisibility(bean.isChosen() ? View.VISIBLE : View.GONE);
        viewHolder.setOnClickListener(tvContent);
    }
}
