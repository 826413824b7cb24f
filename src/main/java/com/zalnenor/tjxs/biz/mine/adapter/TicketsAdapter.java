/*
 * Lists red packets and vouchers from RedTicketResponse.DataBean items. Each row shows the
 * formatted amount, the name and the expiry day. No view is registered for clicks.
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
import com.zalnenor.tjxs.http.model.response.RedTicketResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

import java.util.List;

/**
 * 代金券/红包列表
 */
public class TicketsAdapter extends BaseRecyclerAdapter {

    public TicketsAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_ticket, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        RedTicketResponse.DataBean bean = (RedTicketResponse.DataBean) items.get(position).getData();
        // The amount is first formatted by StringUtil.formatPrice and then placed into the
        // common_price string resource, so the currency layout comes from that resource.
        itemHolder.tv_amount.setText(mContext.getString(R.string.common_price, StringUtil.formatPrice(bean.getAmount())));
        itemHolder.tv_name.setText(bean.getName());
        // The end time is cut to yyyy-MM-dd and put after a fixed prefix, so only the expiry day
        // shows, not the hour.
        itemHolder.tv_time.setText(String.format("有效期至 %s", DateUtil.getDateToString(bean.getEndTime(), "yyyy-MM-dd")));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
