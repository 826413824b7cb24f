/*
 * Shows a paged list of past maintenance orders for one device order, chosen by the order number
 * passed in the launching intent. The screen asks the injected presenter for orders on
 * pull-to-refresh and on load-more. The presenter answers through showOrderDeviceOrders or
 * showError, and both read the isRefresh flag to know whether the reply replaces the list or
 * extends it. Load-more uses the grab time of the last loaded order as its cursor and is switched
 * on only after a non-empty reply that reports more data. Tapping an item's summary area opens
 * that order's detail screen.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.order.adapter.OrderDataAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.OrderDeviceContract;
import com.zalnenor.tjxs.presenter.impl.OrderDevicePresenterImpl;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceServiceHistoryActivity extends BaseActivity implements OrderDeviceContract.View {

    /**
     * Assigned by the activity component in initInject and null before that call.
     */
    @Inject
    OrderDevicePresenterImpl mOrderDevicePresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private OrderDataAdapter mAdapter;

    /**
     * Backing list handed to the adapter; cleared on an empty refresh or a network error, refilled
     * on a non-empty refresh.
     */
    private List<BaseRecyclerData> dataList = new ArrayList<>();


    @BindView(R.id.rcv_device_service_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_device_service_history)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Kind of request last sent: true for refresh, false for load-more. The reply callbacks read
     * it to end the matching spinner and to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    /**
     * Order whose device history is listed; 0 when the intent carries no such extra.
     */
    private long mOrderNo;


    /**
     * Passes the order number under the key that initEventAndData reads back, then applies the
     * shared transition.
     */
    public static void start(Activity activity, long orderNo) {
        Intent aty = new Intent(activity, DeviceServiceHistoryActivity.class);
        aty.putExtra("extra_order_no", orderNo);
        activity.startActivity(aty);
        BaseActivity.inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_device_service_history;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached only after injection, because the field is still null before inject runs;
        // detached again in onDestroyActivity.
        mOrderDevicePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("设备维护历史工单");
        setTargetView(mRecyclerView);
        initRecyclerView();
        // Read before autoRefresh, since the refresh it starts sends mOrderNo in the first
        // request.
        mOrderNo = getIntent().getLongExtra("extra_order_no", 0L);
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderDevicePresenter.detachView();
    }


    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }


    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requsetData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderDataAdapter(this, dataList, true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {

                    case R.id.fl_sum:
                        //跳转到订单详情
                        if (bean.getData() instanceof OrderDetBean) {
                            OrderDetActivity.startForDeviceServiceHistory(DeviceServiceHistoryActivity.this, ((OrderDetBean) bean.getData()).getOrderNo());
                        }
                        break;


                    default:
                        break;
                }

            }
        });
    }

    /**
     * A refresh sends a null cursor; a load-more sends the grab time of the last item in dataList,
     * so at least one order must already be loaded.
     */
    private void requsetData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Load-more pages are keyed by the grab time of the last loaded order
        Long grabTime = isRefresh ? null : Long.valueOf(((OrderDetBean) dataList.get(dataList.size() - 1).getData()).getGrabTime());
        mOrderDevicePresenter.getOrderDeviceOrders(mOrderNo, grabTime);
    }


    private void setRecyclerData(OrderOrdersResponse response) {
        // A null response, a null order list or an empty one all count as no data. After a refresh
        // this empties the list and shows the empty hint; after a load-more nothing changes, so
        // earlier pages stay on screen.
        if (response == null || response.getOrders() == null || response.getOrders().size() == 0) {
            if (isRefresh) {
                showEmptyError(getString(R.string.orderlist_other_hint), R.drawable.empty_order);
                dataList.clear();
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            showContent();
            if (isRefresh) {
                dataList.clear();
                dataList.addAll(ListUtil.getData(response.getOrders(), 1));
                mAdapter.setData(dataList);

            } else {
                mAdapter.addData(ListUtil.getData(response.getOrders(), 1));
            }
            // Load-more stays available only while the server reports further pages.
            mRefreshLayout.setEnableLoadMore(response.isMore());
        }
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Only a network failure of the device orders request swaps in the network error view and
        // clears the list; any other error just ends the spinner.
        if (e.getUrl().equals("/order/device/orders") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            dataList.clear();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showOrderDeviceOrders(OrderOrdersResponse response) {
        // The spinner is stopped first so it ends even when the reply holds no orders.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }
}
