/*
 * Shows the complaint points already chosen while creating an appeal as a numbered list, one row
 * per item, where each item's data is an AppealContentsBean. Rows are inflated from
 * item_appeal_create, and no view in them is registered for clicks.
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
import com.zalnenor.tjxs.http.model.response.AppealContentsBean;

import java.util.List;

/**
 * 创建申诉：已选的投诉点
 */
public class AppealCreateAdapter extends BaseRecyclerAdapter {

    public AppealCreateAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_appeal_create, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // The row number is the adapter position plus one, so position 0 reads "1. " followed by
        // its content and position 4 reads "5. ". After an item is removed, later rows show new
        // numbers only once they are rebound.
        AppealContentsBean bean = (AppealContentsBean) items.get(position).getData();
        ((ItemViewHolder) holder).tv_text.setText(String.format("%d. %s", position + 1, bean.getContent()));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_text)
        TextView tv_text;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
