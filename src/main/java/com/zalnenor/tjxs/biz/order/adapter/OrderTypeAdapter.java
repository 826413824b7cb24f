/*
 * Shows one selectable tab for each order status. It also marks which statuses currently have
 * orders. countData maps a status value to its count. mCurrentPos holds the selected row. Both
 * setCountData and setCurrentPos replace their state and then rebind every row. onBind reads both
 * values to show the dot and to style the selected tab.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;

import java.util.List;

public class OrderTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Order counts keyed by status value, rebuilt on each setCountData call.
     */
    private SparseIntArray countData = new SparseIntArray();
    /**
     * Position of the highlighted tab. It starts at the first row.
     */
    private int mCurrentPos = 0;

    public OrderTypeAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_order_top, parent), this);
        // Registers tv_btn with the holder, so clicks are taken from the button view.
        itemViewHolder.setOnClickListener(itemViewHolder.tv_btn);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder=(ItemViewHolder) holder;
        OrderStatusResponse bean= (OrderStatusResponse) items.get(position).getData();
        itemViewHolder.tv_btn.setText(bean.getName());
        // the count text is computed but not shown; only the dot marks a non-zero count
        if (countData.get(bean.getValue()) > 0 && countData.get(bean.getValue()) <= 99) {
            String.valueOf(countData.get(bean.getValue()));
        }
        // SparseIntArray.get returns 0 for a missing key. So a status absent from the latest
        // counts shows no dot, the same as a count of zero.
        itemViewHolder.view_point.setVisibility(countData.get(bean.getValue()) > 0 ? View.VISIBLE : View.GONE);

        // Resource 0 removes the background, so only the selected row keeps the highlight shape.
        itemViewHolder.ll_sum.setBackgroundResource(mCurrentPos==position ? R.drawable.shape_order_type_bg : 0);
        itemViewHolder.tv_btn.setTextColor(mCurrentPos==position ? mContext.getResources().getColor(R.color.color_ff6633) : mContext.getResources().getColor(R.color.color_999999));
    }

    public void setCountData(List<OrderOrdersResponse.StatusBean> statusBeans) {
        countData.clear();
        // A null or empty list leaves the map cleared, so every dot hides after the refresh.
        if (statusBeans != null && statusBeans.size() > 0) {
            for (OrderOrdersResponse.StatusBean statusBean : statusBeans) {
                // If two entries share a status value, put overwrites, so the later count wins.
                countData.put(statusBean.getValue(), statusBean.getCount());
            }
        }
        // Counts can change any row's dot, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setCurrentPos(int currentPos) {
        // This does not check the position against the item count. The previous and new selection
        // both need restyling, so all rows are rebound.
        mCurrentPos = currentPos;
        notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.ll_sum)
        FrameLayout ll_sum;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.view_point)
        View view_point;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
