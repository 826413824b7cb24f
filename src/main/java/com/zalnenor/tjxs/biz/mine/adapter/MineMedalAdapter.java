/*
 * Shows the user's medals in a row from TrainCertsResponse items. Each item shows an icon, a name
 * and an opacity that marks whether the medal is held (status 1) or not.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 我的页勋章（横向），未获得的置灰
 */
public class MineMedalAdapter extends BaseRecyclerAdapter {

    public MineMedalAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_mine_medal, parent), this);
        // The whole row is registered for clicks, not a single child view as in the filter chips.
        holder.setOnClickListener(holder.itemView);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        TrainCertsResponse bean = (TrainCertsResponse) items.get(position).getData();
        ImageLoader.load(mContext, bean.getIcon(), itemHolder.iv_icon);
        // Any status other than 1 dims the icon to 40%. Alpha is written on each bind so a
        // recycled view does not keep a previous item's dimming.
        itemHolder.iv_icon.setAlpha(bean.getStatus() == 1 ? 1f : 0.4f);
        itemHolder.tv_name.setText(bean.getName());
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
