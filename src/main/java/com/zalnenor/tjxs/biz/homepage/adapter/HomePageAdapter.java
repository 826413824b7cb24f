/*
 * Drives the home page list, which mixes order rows, a banner carousel, statistics tiles and an
 * empty placeholder; onBind casts each row's data according to its view type. When attached to a
 * RecyclerView that uses a GridLayoutManager, it installs a span lookup over mSpanCounts so that
 * each type can take its own width. The banner row's MZBannerView is kept in mBannerView when the
 * row is created, so the screen can reach it through getBannerView. Order rows (through ll_sum)
 * and statistics tiles (through fl_stat_sum) use the base holder's click handling.
 */
package com.zalnenor.tjxs.biz.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerTypeSpanCount;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.dao.entity.BannerBean;
import com.zalnenor.tjxs.http.model.response.OrderStatResponse;
import com.zalnenor.tjxs.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

/**
 * 首页列表（类型 1：工单，2：轮播图，3：工单统计，5：空页）
 */
public class HomePageAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ORDER = 1;
    public final static int TYPE_BANNER = 2;
    public final static int TYPE_STAT = 3;
    public final static int TYPE_EMPTY = 5;

    /**
     * Starts empty, so every row spans one column until setSpanCountList is called.
     */
    private BaseRecyclerTypeSpanCount[] mSpanCounts = new BaseRecyclerTypeSpanCount[0];
    /**
     * Holds the banner view of the most recently created banner holder. It stays null until a
     * TYPE_BANNER row is first created, and any later banner holder replaces it.
     */
    private MZBannerView<BannerBean> mBannerView;

    public HomePageAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * 网格中各条目样式所占列数，未列出的占 1 列
     */
    public void setSpanCountList(BaseRecyclerTypeSpanCount... spanCounts) {
        this.mSpanCounts = spanCounts;
    }

    public MZBannerView<BannerBean> getBannerView() {
        return mBannerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set on the RecyclerView
        // at attach time.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Types that are not listed span one column. In a 2-column grid with entries
                    // TYPE_ORDER, TYPE_BANNER and TYPE_EMPTY each set to 2, orders, the banner and
                    // the placeholder fill the width, while statistics tiles sit two per row.
                    for (BaseRecyclerTypeSpanCount spanCount : mSpanCounts) {
                        if (spanCount.getType() == type) {
                            return spanCount.getSpanCount();
                        }
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ORDER:
                OrderViewHolder orderHolder = new OrderViewHolder(getItemView(R.layout.item_homepage_order, parent), this);
                orderHolder.setOnClickListener(orderHolder.ll_sum);
                holder = orderHolder;
                break;
            case TYPE_BANNER:
                BannerViewHolder bannerHolder = new BannerViewHolder(getItemView(R.layout.item_homepage_banner, parent), this);
                mBannerView = bannerHolder.banner;
                holder = bannerHolder;
                break;
            case TYPE_STAT:
                StatViewHolder statHolder = new StatViewHolder(getItemView(R.layout.item_homepage_stat, parent), this);
                statHolder.setOnClickListener(statHolder.fl_stat_sum);
                holder = statHolder;
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(getItemView(R.layout.item_default_empty, parent), this);
                break;
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ORDER:
                bindOrder((OrderViewHolder) holder, (OrderDetBean) items.get(position).getData());
                break;
            case TYPE_BANNER:
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                // A banner row's data must be a List of BannerBean. Each bind sets the pages again
                // and calls start, so rebinding the row refreshes the carousel with the current
                // list.
                bannerHolder.banner.setPages((List<BannerBean>) items.get(position).getData(), new MZHolderCreator<HomePageBannerViewHolder>() {
                    @Override
                    public HomePageBannerViewHolder createViewHolder() {
                        return new HomePageBannerViewHolder();
                    }
                });
                bannerHolder.banner.start();
                break;
            case TYPE_STAT:
                StatViewHolder statHolder = (StatViewHolder) holder;
                OrderStatResponse stat = (OrderStatResponse) items.get(position).getData();
                statHolder.tv_count.setText(String.valueOf(stat.getCount()));
                statHolder.tv_label.setText(stat.getLabel());
                ImageLoader.loadNoDef(mContext, stat.getIcon(), statHolder.iv_icon);
                // 只读的统计项不可点
                statHolder.fl_stat_sum.setEnabled(!stat.isReadonly());
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                // 0：无工单，1：网络异常
                boolean netError = (Integer) items.get(position).getData() == 1;
                emptyHolder.iv_img.setImageResource(netError ? R.drawable.network_error : R.drawable.empty_order);
                emptyHolder.tv_tips.setText(netError ? "网络异常，请下拉刷新" : "暂无工单");
                break;
        }
    }

    /**
     * Builds each text field of an order row from the bean. The optional parts (status badge,
     * device line, address) are shown, hidden or cleared on every call, so a reused holder keeps
     * nothing from the previous order.
     */
    private void bindOrder(OrderViewHolder holder, OrderDetBean bean) {
        holder.tv_service.setText(bean.getEntServiceName());
        // Visibility is set in both branches, so a badge from a previous order does not stay on a
        // recycled row.
        if (bean.getStatusObj() != null) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(bean.getStatusObj().getText());
            ViewUtil.setViewShapeColor(holder.tv_status, bean.getStatusObj().getColor());
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }
        holder.tv_order_no.setText(String.format("工单号：%d", bean.getOrderNo()));
        StringBuilder devices = new StringBuilder();
        // The separator "、" is added only before the second and later names, so names A, B and C
        // give "A、B、C", and a single device gives just its name.
        for (OrderDeviceTypeWrapperBean device : bean.getDeviceTypeWrappers()) {
            if (devices.length() > 0) {
                devices.append("、");
            }
            devices.append(device.getDeviceTypeName());
        }
        holder.tv_device.setText(devices);
        // With no device types the builder stays empty, and the line is hidden instead of left
        // blank.
        holder.tv_device.setVisibility(devices.length() == 0 ? View.GONE : View.VISIBLE);
        OrderDetBean.OrderAddressBean address = bean.getOrderAddress();
        if (address != null) {
            // The address is the city, then "-county" only when the county is non-empty, then a
            // space and the detail. City X, county Y and detail Z give "X-Y Z"; with no county
            // they give "X Z". trim drops the trailing space when the detail is empty.
            StringBuilder sb = new StringBuilder(address.getCityName());
            if (!TextUtils.isEmpty(address.getCountyName())) {
                sb.append("-").append(address.getCountyName());
            }
            sb.append(" ").append(address.getDetailAddress());
            holder.tv_address.setText(sb.toString().trim());
        } else {
            // Cleared explicitly, because a reused holder would otherwise keep the previous
            // order's address.
            holder.tv_address.setText("");
        }
        holder.tv_time.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd HH:mm"));
    }

    class OrderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_device)
        TextView tv_device;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public OrderViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class BannerViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.banner)
        MZBannerView<BannerBean> banner;

        public BannerViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class StatViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fl_stat_sum)
        FrameLayout fl_stat_sum;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_label)
        TextView tv_label;

        public StatViewHolder(View itemView, BaseRecyclerAdapter adapter) {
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
