/*
 * Renders a filter section header in a recycler list built from BaseRViewItem types. It claims any
 * OrderFilterTitleBean item, spans three grid units, and draws the title, its icon, an optional
 * top divider and an arrow that points up when the section is open. Taps on the title row are
 * passed to the view holder.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.OrderFilterTitleBean;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class PartFilterTitleItem extends BaseRViewItem<Object> {
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_service_arrow)
    ImageView ivServiceArrow;

    @Override
    public int getSpanSize() {
        // Returns 3 span units, so the header covers a full row when the grid has three columns.
        return 3;
    }

    @Override
    public boolean isItemView(Object o, int position) {
        // Chooses this item type for any OrderFilterTitleBean, whatever its position.
        return o instanceof OrderFilterTitleBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_order_filter_title;
    }

    @Override
    public void convert(RViewHolder viewHolder, Object item, int position, int itemSize) {
        OrderFilterTitleBean bean = (OrderFilterTitleBean) item;
        lineTop.setVisibility(bean.isNeedLine() ? View.VISIBLE : View.GONE);
        tvTitle.setText(bean.getName());
        ViewUtil.setLeftIcon(tvTitle,bean.getIcon(),5);
        // A closed section shows the down arrow and an open one shows the up arrow; isNeedArrow
        // below can still hide the arrow.
        if (!bean.isOpened()) {
            ivServiceArrow.setImageResource(R.drawable.nav_filter_arrow);
        } else {
            ivServiceArrow.setImageResource(R.drawable.nav_filter_arrow_up);
        }
        ivServiceArrow.setVisibility(bean.isNeedArrow() ? View.VISIBLE : View.GONE);
        // Registers llTitle with the holder, so a tap anywhere on the title row reaches the list's
        // click handling.
        viewHolder.setOnClickListener(llTitle);
    }
}
