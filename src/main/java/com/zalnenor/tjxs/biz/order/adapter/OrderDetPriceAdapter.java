/*
 * Lists an order's fee lines, one row per UserOrderFeesBean showing its name and formatted amount.
 * The rows are display-only, since no tap target is registered.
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
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

import java.util.List;

/**
 * 工单费用明细：名称与金额(元)
 */
public class OrderDetPriceAdapter extends BaseRecyclerAdapter {

    public OrderDetPriceAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getItemView(R.layout.item_order_det_price, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Every entry must carry an OrderDetBean.UserOrderFeesBean; any other data fails the cast.
        OrderDetBean.UserOrderFeesBean bean = (OrderDetBean.UserOrderFeesBean) items.get(position).getData();
        itemViewHolder.tv_name.setText(bean.getName());
        // The amount is passed through StringUtil.getNumberFormat and then into the common_price
        // string resource, so the surrounding wording comes from that resource, not from this
        // code.
        itemViewHolder.tv_price.setText(mContext.getString(R.string.common_price, StringUtil.getNumberFormat(bean.getAmount())));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
