/*
 * Renders the work-order list, where each entry is either an order card or a placeholder showing
 * an empty-list or network-error picture. onCreate picks the layout from the view type, using 2
 * for the placeholder and any other value for a card. onBind branches on the holder class and
 * casts the entry's data to OrderEmptyBean or OrderDetBean to match. A card combines the service
 * name, status badge, order number, visit time, address and award badge. The device-history flag,
 * fixed at construction, suppresses the award badge.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.model.OrderEmptyBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;

/**
 * 工单列表：条目样式 1 为工单（点击 fl_sum），2 为空页/网络异常占位（OrderEmptyBean）。
 * 设备服务历史中不显示红包标记
 */
public class OrderDataAdapter extends BaseRecyclerAdapter {

    /**
     * View type for the placeholder; cards use any other type, so callers must give type 2 only to
     * entries holding OrderEmptyBean data.
     */
    private static final int TYPE_EMPTY = 2;

    private boolean isDeviceHistory;

    public OrderDataAdapter(Context context, List<BaseRecyclerData> items) {
        // Defaults to the ordinary order list, where the award badge may show.
        this(context, items, false);
    }

    public OrderDataAdapter(Context context, List<BaseRecyclerData> items, boolean deviceHistory) {
        super(context, items);
        isDeviceHistory = deviceHistory;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // No tap target is registered for placeholder rows.
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(getItemView(R.layout.item_empty, parent), this);
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_order_data, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.fl_sum);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        if (holder instanceof EmptyViewHolder) {
            // 0 暂无工单，1 网络异常
            OrderEmptyBean emptyBean = (OrderEmptyBean) data;
            ((EmptyViewHolder) holder).iv_tips.setImageResource(emptyBean.getError_type() == 1 ?
                    R.drawable.network_error : R.drawable.empty_order);
            // Returning here keeps the card code below from casting placeholder data to
            // OrderDetBean.
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OrderDetBean bean = (OrderDetBean) data;
        // The getEngIdentityName value is preferred; getEntServiceName is used only when it is
        // null or empty, which TextUtils.isEmpty treats alike.
        String service = TextUtils.isEmpty(bean.getEngIdentityName()) ? bean.getEntServiceName() : bean.getEngIdentityName();
        itemViewHolder.tv_service.setText(service);
        // A missing status object hides the badge, and the text and shape colour are set only when
        // the object exists.
        itemViewHolder.tv_status.setVisibility(bean.getStatusObj() == null ? View.GONE : View.VISIBLE);
        if (bean.getStatusObj() != null) {
            itemViewHolder.tv_status.setText(bean.getStatusObj().getText());
            ViewUtil.setViewShapeColor(itemViewHolder.tv_status, bean.getStatusObj().getColor());
        }
        itemViewHolder.tv_order_no.setText("工单号：" + bean.getOrderNo());
        // A start time of 0 or less counts as unset and clears the field, so a reused row never
        // keeps an older order's time.
        itemViewHolder.tv_time.setText(bean.getStartWorkTime() > 0 ?
                "上门时间：" + DateUtil.getDateToString(bean.getStartWorkTime(), "yyyy-MM-dd HH:mm") : "");
        OrderDetBean.OrderAddressBean address = bean.getOrderAddress();
        if (address != null) {
            // The county is joined with a dash only when present: city A, county B and detail C
            // give "A-B C", and without a county they give "A C".
            String county = TextUtils.isEmpty(address.getCountyName()) ? "" : "-" + address.getCountyName();
            itemViewHolder.tv_address.setText(address.getCityName() + county + " " + address.getDetailAddress());
        } else {
            // Cleared explicitly because holders are reused and would otherwise keep a previous
            // order's address.
            itemViewHolder.tv_address.setText("");
        }
        // 与详情一致：设备服务历史不显示红包
        itemViewHolder.tv_award.setVisibility(bean.isAward() && !isDeviceHistory ? View.VISIBLE : View.GONE);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fl_sum)
        FrameLayout fl_sum;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_award)
        TextView tv_award;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_tips)
        ImageView iv_tips;

        EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
