/*
 * Adapter that shows one string per row in the item_myjoin_info layout. onCreate inflates a row
 * and wraps it in an ItemViewHolder. onBind reads the item at the real position and puts its data
 * into that holder's text view. Each item's data must be a String, or the cast throws.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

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

public class MyJoinInfoAdapter extends BaseRecyclerAdapter {

    public MyJoinInfoAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_myjoin_info, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder viewHolder, int realPosition) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String text = (String) items.get(realPosition).getData();
        holder.tv_text.setText(text);
    }

    /**
     * Its tv_text field is package-visible so the view binding class can set it.
     */
    class ItemViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_text)
        TextView tv_text;

        public ItemViewHolder(View view, BaseRecyclerAdapter adapter) {
            super(view, adapter);
        }
    }
}
