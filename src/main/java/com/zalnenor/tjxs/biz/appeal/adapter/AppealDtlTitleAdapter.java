/*
 * Renders a horizontal strip of sub-complaint titles, where each item's data is the title String,
 * and highlights the one at mCurrentPos. A caller moves the highlight through setCurrentPos, which
 * rebinds every row. onBind then compares each position with mCurrentPos to choose the selected
 * state, the text colour and whether the underline shows. Taps on a title go through the base
 * holder's click handling, registered in onCreate.
 */
package com.zalnenor.tjxs.biz.appeal.adapter;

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
 * 子投诉标题栏（横向），当前项高亮
 */
public class AppealDtlTitleAdapter extends BaseRecyclerAdapter {

    /**
     * Index of the highlighted title, starting at the first one. A value outside the list
     * highlights no title, because no position matches it.
     */
    private int mCurrentPos = 0;

    public AppealDtlTitleAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    public void setCurrentPos(int currentPos) {
        this.mCurrentPos = currentPos;
        // A full refresh redraws both the previously highlighted row and the new one in a single
        // call.
        notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_appeal_dtl_title, parent), this);
        holder.setOnClickListener(holder.tv_title);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_title.setText((String) items.get(position).getData());
        boolean current = position == mCurrentPos;
        itemHolder.tv_title.setSelected(current);
        itemHolder.tv_title.setTextColor(mContext.getResources().getColor(current ? R.color.color_ff6633 : R.color.color_666666));
        // INVISIBLE keeps the underline's space, so a title's height is the same whether or not it
        // is current.
        itemHolder.view_line.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.view_line)
        View view_line;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
