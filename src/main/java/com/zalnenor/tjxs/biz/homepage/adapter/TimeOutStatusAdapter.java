/*
 * Shows a row of order-status filters, each a FilterView labelled with an OrderStatusResponse
 * name, with one row as the current selection. setCurrentPos records the selected position and its
 * sort value, then redraws every row. onBind gives the selected row that sort value and gives all
 * other rows status 2.
 */
package com.zalnenor.tjxs.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.widget.FilterView;

public class TimeOutStatusAdapter extends BaseRecyclerAdapter {
    private int mCurrentPos = 0;
    private int mSort = 1;

    public TimeOutStatusAdapter(Context context) {
        super(context);
    }

    public void setCurrentPos(int currentPos,int sort) {
        this.mCurrentPos = currentPos;
        this.mSort = sort;
        notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = new ItemViewHolder(getItemView(R.layout.item_timeout_status, parent), this);
        viewHolder.setOnClickListener(viewHolder.fv_status);
        return viewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        OrderStatusResponse bean = (OrderStatusResponse) items.get(position).getData();
        mHolder.fv_status.setContent(bean.getName());
        // For example, with mCurrentPos 1 and mSort 0, row 1 gets status 0 and rows 0 and 2 get
        // status 2. Before any setCurrentPos call, row 0 is selected with sort 1.
        mHolder.fv_status.setStatus(mCurrentPos == position ? mSort : 2);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fv_status)
        FilterView fv_status;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
