/*
 * Shows a flat list of fault choices, each as a single text row holding the choice's name. Taps on
 * the row text are registered through the holder. Items come in through the constructor, and every
 * entry must carry a FaultChosenResponse.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;

import java.util.List;

/**
 * 故障定位/故障描述选项，点击 tv_content 选中
 */
public class FaultChosenAdapter extends BaseRecyclerAdapter {

    public FaultChosenAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_repair_single_choose, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_content);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // The cast assumes every entry holds a FaultChosenResponse, so an entry with any other
        // data throws a ClassCastException when it is bound.
        FaultChosenResponse bean = (FaultChosenResponse) items.get(position).getData();
        ((ItemViewHolder) holder).tv_content.setText(bean.getName());
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
