/*
 * Shows second-level order statuses as filter chips. The chip at the current position gets the
 * selected background and text colour, and all other chips get the plain ones. The caller moves
 * the highlight with setCurrentPos, which redraws every row. Taps are only registered through the
 * holder, so a tap does not change the selection here by itself.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;

/**
 * 工单二级状态，选中项高亮
 */
public class OrderTypeChildAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first status is highlighted before any call to setCurrentPos.
     */
    private int mCurrentPos = 0;

    public OrderTypeChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_filter_item, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_content);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OrderStatusResponse.ChildBean bean = (OrderStatusResponse.ChildBean) items.get(position).getData();
        itemViewHolder.tv_content.setText(bean.getName());
        itemViewHolder.tv_content.setBackgroundResource(mCurrentPos == position ?
                R.drawable.shape_filter_item_red : R.drawable.shape_filter_item);
        // The text colour is set on both branches so a reused chip never keeps the selected
        // colour.
        itemViewHolder.tv_content.setTextColor(mCurrentPos == position ? mContext.getResources().getColor(R.color.color_ff6633)
                : mContext.getResources().getColor(R.color.color_666666));
    }

    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
