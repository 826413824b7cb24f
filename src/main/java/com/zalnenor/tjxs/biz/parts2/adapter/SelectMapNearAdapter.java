/*
 * Lists AMap points of interest as rows, where each BaseRecyclerData in the list wraps a PoiItem.
 * The item's title fills the first line, and its area name joined to its snippet fills the second.
 * onCreate inflates one row layout, binds its holder and makes the ll_sum container the click
 * target; onBind then fills that holder for a position.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class SelectMapNearAdapter extends BaseRecyclerAdapter {
    public SelectMapNearAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_select_map_near, parent), this);
        holder.setOnClickListener(((ItemViewHolder) holder).ll_sum);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        BaseRecyclerData item = items.get(position);
        // The data of every item must be a PoiItem, or this cast fails at bind time.
        PoiItem bean = (PoiItem) item.getData();
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.tv_ads.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

        // Null or empty parts become "", so the text never shows "null". For example, area name
        // "Eastside" and snippet "1 Main St" display as "Eastside1 Main St", with no separator.
        String ads = TextUtils.isEmpty(bean.getAdName()) ? "" : bean.getAdName();

        String adsDet = TextUtils.isEmpty(bean.getSnippet()) ? "" : bean.getSnippet();
        viewHolder.tv_ads_det.setText(ads + adsDet);
    }


    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_ads)
        TextView tv_ads;
        @BindView(R.id.tv_ads_det)
        TextView tv_ads_det;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
