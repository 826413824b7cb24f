/*
 * Lists AMap input tips as rows, where each BaseRecyclerData wraps a Tip. The tip's name fills the
 * first line, and its district joined to its address fills the second. Each row is created from
 * one layout with ll_sum as the click target, and onBind fills it by position.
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

import com.amap.api.services.help.Tip;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class SelectMapSearchAdapter extends BaseRecyclerAdapter {
    public SelectMapSearchAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_select_map_search, parent), this);
        holder.setOnClickListener(((ItemViewHolder) holder).ll_sum);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        BaseRecyclerData item = items.get(position);
        // The data of every item must be a Tip, or this cast throws.
        Tip bean = (Tip) item.getData();

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.tv_search.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());

        String city = TextUtils.isEmpty(bean.getDistrict()) ? "" : bean.getDistrict();
        String addr = TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress();
        // An address that contains ';' is dropped entirely, leaving only the district. For
        // example, district "Westside" with address "Stop A;Stop B" shows "Westside", while
        // address "9 Oak Rd" shows "Westside9 Oak Rd".
        if (addr.contains(";")) {
            addr = "";
        }
        itemHolder.tv_search_ads_det.setText(city + addr);
    }


    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_search)
        TextView tv_search;
        @BindView(R.id.tv_search_ads_det)
        TextView tv_search_ads_det;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
