/*
 * Shows timeout reasons as a single-choice list. Tapping a row's text stores its position as the
 * selection and redraws every row. getSelectReason turns that stored position back into the chosen
 * OrderTimeOutReasonResponse. The selection is kept only as an index, so if the items change it
 * refers to whatever entry then sits at that position.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderTimeOutReasonResponse;

/**
 * 超时原因单选：点击即选中，getSelectReason 为 null 表示未选
 */
public class OrderTimeOutAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means nothing is selected; getSelectReason maps it, and any other out-of-range index, to
     * null.
     */
    private int mCurrentPos = -1;

    public OrderTimeOutAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        final ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_filter_item, parent), this);
        itemViewHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on a holder that currently has no position, so NO_POSITION is never
                // stored from a click.
                if (itemViewHolder.getRealPosition() != RecyclerView.NO_POSITION) {
                    setCurrentPos(itemViewHolder.getRealPosition());
                }
            }
        });
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OrderTimeOutReasonResponse bean = (OrderTimeOutReasonResponse) items.get(position).getData();
        itemViewHolder.tv_content.setText(bean.getName());
        // The background and the check mark both follow the single stored index, so at most one
        // row is highlighted and none is while the index is -1.
        itemViewHolder.tv_content.setBackgroundResource(mCurrentPos == position ?
                R.drawable.shape_filter_item_red : R.drawable.shape_filter_item);
        itemViewHolder.iv_chosen.setVisibility(mCurrentPos == position ? View.VISIBLE : View.GONE);
    }

    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
    }

    public OrderTimeOutReasonResponse getSelectReason() {
        // The bounds check covers both the unset -1 and an index that falls past the end after the
        // items shrink.
        if (mCurrentPos < 0 || mCurrentPos >= items.size()) {
            return null;
        }
        return (OrderTimeOutReasonResponse) items.get(mCurrentPos).getData();
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_chosen)
        View iv_chosen;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
