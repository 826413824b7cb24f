/*
 * Feeds the appeal list with two row kinds. A TYPE_ITEM row shows one ComplainsBean, and a
 * TYPE_EMPTY row shows a placeholder whose image and text depend on an OrderEmptyBean. onCreate
 * picks the layout from the requested view type, and onBind switches on the holder's view type to
 * cast the item data to the matching bean. The isSearch flag only changes the wording of the
 * no-data placeholder. Item rows register fl_sum with the base holder's click handling, and the
 * placeholder registers nothing.
 */
package com.zalnenor.tjxs.biz.appeal.adapter;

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
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.model.OrderEmptyBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;

/**
 * 申诉列表：type 1 投诉(ComplainsBean)，type 2 空页(OrderEmptyBean，error_type 1 为网络异常)
 */
public class AppealListContentAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EMPTY = 2;

    /**
     * 搜索结果/单个工单的申诉列表，空页提示不同
     */
    private boolean isSearch;

    /**
     * isSearch is private and has no setter, so the empty-page wording chosen here holds for the
     * adapter's whole lifetime.
     */
    public AppealListContentAdapter(Context mContext, List<BaseRecyclerData> items, boolean isSearch) {
        super(mContext, items);
        this.isSearch = isSearch;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_appeal_list_content, parent), this);
                itemHolder.setOnClickListener(itemHolder.fl_sum);
                holder = itemHolder;
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(getItemView(R.layout.item_default_empty, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ComplainsBean bean = (ComplainsBean) items.get(position).getData();
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.tv_name.setText(bean.getComplainName());
                // The number is formatted with %d, so getComplainNo must return an integral value;
                // 1024 gives "申诉编号：1024".
                itemHolder.tv_no.setText(String.format("申诉编号：%d", bean.getComplainNo()));
                // Both branches set visibility because holders are reused. Without the else
                // branch, a row that showed a status for one complaint would keep it when rebound
                // to a complaint that has none.
                if (bean.getStatusObj() != null) {
                    itemHolder.tv_status.setVisibility(View.VISIBLE);
                    itemHolder.tv_status.setText(bean.getStatusObj().getText());
                    ViewUtil.setViewShapeColor(itemHolder.tv_status, bean.getStatusObj().getColor());
                } else {
                    itemHolder.tv_status.setVisibility(View.GONE);
                }
                // The trace object supplies both the text and the time. When it is missing, both
                // views are hidden together, so no timestamp is left without its text.
                if (bean.getTrace() != null) {
                    itemHolder.tv_trace.setVisibility(View.VISIBLE);
                    itemHolder.tv_time.setVisibility(View.VISIBLE);
                    itemHolder.tv_trace.setText(bean.getTrace().getContent());
                    // The creation time is formatted to minute precision with the pattern
                    // yyyy-MM-dd HH:mm.
                    itemHolder.tv_time.setText(DateUtil.getDateToString(bean.getTrace().getCtime(), "yyyy-MM-dd HH:mm"));
                } else {
                    itemHolder.tv_trace.setVisibility(View.GONE);
                    itemHolder.tv_time.setVisibility(View.GONE);
                }
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                // error_type 1：网络异常，0：无数据
                if (((OrderEmptyBean) items.get(position).getData()).getError_type() == 1) {
                    emptyHolder.iv_img.setImageResource(R.drawable.network_error);
                    emptyHolder.tv_tips.setText("网络异常，请下拉刷新");
                } else {
                    emptyHolder.iv_img.setImageResource(R.drawable.empty_order);
                    // Only the no-data case reads isSearch; the network-error tip is the same for
                    // both kinds of list.
                    emptyHolder.tv_tips.setText(isSearch ? "没有相关申诉" : "暂无申诉");
                }
                break;
        }
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fl_sum)
        FrameLayout fl_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_trace)
        TextView tv_trace;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
