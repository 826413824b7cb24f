/*
 * Lists reward records and uses a second row type for the no-data and network-error pages. A
 * reward row shows its month header and the month total only when its month differs from the row
 * above. This relies on records of one month sitting next to each other in items. Both row kinds
 * register their date-picker icon for the holder's click handling; this adapter only renders.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TradesBean;
import com.zalnenor.tjxs.model.BillEmptyBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

import java.util.List;

/**
 * 我的奖励（类型 1：奖励，每月第一条带月份头部；2：空页，1001 无数据，1002 网络异常）
 */
public class RewardListAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EMPTY = 2;

    public RewardListAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_reward_list, parent), this);
                // The date-picker icon is registered in both row types, so a month can be picked
                // from a reward row or from the empty page.
                itemHolder.setOnClickListener(itemHolder.iv_select_date);
                holder = itemHolder;
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = new EmptyViewHolder(getItemView(R.layout.item_reward_empty, parent), this);
                emptyHolder.setOnClickListener(emptyHolder.iv_select_date);
                holder = emptyHolder;
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                TradesBean bean = (TradesBean) items.get(position).getData();
                // This string is both the header label and the key that isNewMonth compares. The
                // two must keep the same pattern, or every row would start a new month.
                String month = DateUtil.getDateToString(bean.getCtime(), "yyyy年MM月");
                // The header is shown or hidden on every bind. If the GONE case were skipped, a
                // recycled row could keep a header it should not have.
                itemHolder.fl_month.setVisibility(isNewMonth(position, month) ? View.VISIBLE : View.GONE);
                itemHolder.tv_month.setText(month);
                // The total comes from this record's getMonthIncomeAmount. It is visible only on
                // the month's first row, the one with the header.
                itemHolder.tv_month_price.setText(mContext.getString(R.string.reward_list_price, StringUtil.getNumberFormat(bean.getMonthIncomeAmount())));
                itemHolder.tv_name.setText(bean.getTradeTypeName());
                itemHolder.tv_date.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd HH:mm"));
                itemHolder.tv_amount.setText(String.format("+%s", StringUtil.getNumberFormat(bean.getAmount())));
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                BillEmptyBean empty = (BillEmptyBean) items.get(position).getData();
                // A null date means no month was picked, so the header shows the all-records
                // label.
                emptyHolder.tv_month.setText(empty.getDate() == null ? "全部" : DateUtil.date2String(empty.getDate(), "yyyy年MM月"));
                // Only 1002 selects the network error image and tip. 1001, or any other value,
                // shows the empty-records state.
                boolean netError = empty.getError_type() == 1002;
                emptyHolder.iv_img.setImageResource(netError ? R.drawable.network_error : R.drawable.recommend_empty);
                emptyHolder.tv_tips.setText(netError ? "网络异常，请下拉刷新" : "暂无奖励记录");
                break;
        }
    }

    /**
     * 首条或与上一条不同月时显示月份头部
     */
    private boolean isNewMonth(int position, String month) {
        // Position 0, or a previous row that is not a TradesBean, always starts a new month.
        if (position == 0 || !(items.get(position - 1).getData() instanceof TradesBean)) {
            return true;
        }
        TradesBean last = (TradesBean) items.get(position - 1).getData();
        // Example: records at positions 3 and 4 from the same month give equal strings, so
        // position 4 hides its header. If position 5 is from the previous month, the strings
        // differ and position 5 shows a header.
        return !month.equals(DateUtil.getDateToString(last.getCtime(), "yyyy年MM月"));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fl_month)
        FrameLayout fl_month;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_month_price)
        TextView tv_month_price;
        @BindView(R.id.iv_select_date)
        ImageView iv_select_date;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.iv_select_date)
        ImageView iv_select_date;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
