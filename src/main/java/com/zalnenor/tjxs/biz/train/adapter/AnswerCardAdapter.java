/*
 * Draws an answer-card grid where each cell shows its 1-based question number and is highlighted
 * when its item's Boolean data is true; taps on the number text are registered through the base
 * holder's setOnClickListener.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 答题卡：每格为题号，数据为是否已答
 */
public class AnswerCardAdapter extends BaseRecyclerAdapter {

    public AnswerCardAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_answer_card, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_content);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Each item must hold a non-null Boolean, since it is unboxed here.
        boolean done = (Boolean) items.get(position).getData();
        // Numbering is position + 1, so position 0 reads "1".
        itemViewHolder.tv_content.setText(String.valueOf(position + 1));
        // Background and text colour switch together: answered cells get the red shape and
        // color_ff6633 text, the rest the plain shape and color_666666.
        itemViewHolder.tv_content.setBackgroundResource(done ? R.drawable.shape_filter_item_red : R.drawable.shape_filter_item);
        itemViewHolder.tv_content.setTextColor(mContext.getResources().getColor(done ? R.color.color_ff6633 : R.color.color_666666));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
