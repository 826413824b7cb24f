/*
 * Shows the order filter's sort options as chips, one SortBysBean per item. The chosen option gets
 * the red background and the check icon.
 */
package com.zalnenor.tjxs.biz.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;

import java.util.List;

/**
 * 首页筛选：排序方式，选中的标红
 */
public class FilterSortAdapter extends BaseRecyclerAdapter {

    public FilterSortAdapter(Activity activity, List<BaseRecyclerData> items) {
        super(activity, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_filter_item, parent), this);
        // Chip taps go through the holder's click registration. Whatever toggles isChosen must
        // also refresh the list, because this adapter only reads the flag when binding.
        holder.setOnClickListener(holder.tv_content);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        OrderFilterResponse.SortBysBean bean = (OrderFilterResponse.SortBysBean) items.get(position).getData();
        itemHolder.tv_content.setText(bean.getName());
        // Set on every bind, in both states, so a recycled chip never shows a stale selection.
        itemHolder.tv_content.setBackgroundResource(bean.isChosen() ? R.drawable.shape_filter_item_red : R.drawable.shape_filter_item);
        itemHolder.iv_chosen.setVisibility(bean.isChosen() ? View.VISIBLE : View.GONE);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_chosen)
        ImageView iv_chosen;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
