/*
 * Lists training-material categories as selectable labels and highlights the one at mCurrentPos.
 * onCreate inflates each row and registers its label for clicks. onBind writes the category name
 * and marks the label selected only at the current position. setCurrentPos moves the highlight by
 * redrawing every row.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;

public class TrainMaterialStatusAdapter extends BaseRecyclerAdapter {
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * anything is selected.
     */
    private int mCurrentPos = 0;

    public TrainMaterialStatusAdapter(Context mContext) {
        super(mContext);
    }

    public void setCurrentPos(int mCurrentPos) {
        this.mCurrentPos = mCurrentPos;
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_train_material_status,parent),this);
        holder.setOnClickListener(holder.tv_value);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Each item's data must be a TrainDocTypeResponse, or this cast throws ClassCastException.
        TrainDocTypeResponse bean = (TrainDocTypeResponse) items.get(position).getData();
        itemHolder.tv_value.setText(bean.getName());
        itemHolder.tv_value.setSelected(position == mCurrentPos);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.tv_value)
        TextView tv_value;
        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
