/*
 * Lists overdue work orders under status tabs that come from a timeout config, with
 * pull-to-refresh and paged loading. initInject attaches both presenters. initEventAndData builds
 * the tab strip and the order list, then requests the config. showTimeOutConfig selects the first
 * tab and triggers a refresh. Each refresh or load-more goes through requestData using the shared
 * mStatus, mSort, mSearchStr and isRefresh, and showOrderList or showError apply the result.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.homepage.adapter.TimeOutStatusAdapter;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderDataAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.OrderOrdersContract;
import com.zalnenor.tjxs.presenter.contract.TimeOutConfigContract;
import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutConfigPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TimeOutOrderActivity extends BaseActivity implements
        TimeOutConfigContract.View,
        OrderOrdersContract.View {

    /**
     * Intent keys written by start and read in initEventAndData.
     */
    private static final String EXTRA_SEARCH = "extra_search";
    private static final String EXTRA_SHOW_SEARCH = "extra_show_search";

    @BindView(R.id.tv_top_title)
    TextView tv_title;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;

    @BindView(R.id.rcv_status)
    RecyclerView rcv_status;

    @BindView(R.id.rcv_data)
    RecyclerView rcv_data;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_top_right)
    TextView tv_right;

    /**
     * Both presenters are injected and attached in initInject and detached in onDestroyActivity.
     */
    @Inject
    TimeOutConfigPresenterImpl mTimeOutOrderConfigPresenter;
    @Inject
    OrderOrdersPresenterImpl mOrderOrdersPresenter;

    private OrderDataAdapter mAdapter;
    /**
     * Holds every order loaded so far across pages. Its last element supplies the paging cursor in
     * requestData.
     */
    private List<OrderDetBean> mDataList = new ArrayList<>();
    /**
     * Records whether the request in flight replaces the list or appends to it. The response
     * handlers read it, so requestData sets it before every request.
     */
    private boolean isRefresh = true;

    /**
     * Starts at 0, which requestData ignores. No orders are requested until a config sets a
     * status.
     */
    private int mStatus;
    /**
     * The sort flag for the current tab. switchStatus toggles it between 0 and 1.
     */
    private int mSort;
    private String mSearchStr = "";

    private boolean showSearch = true;
    private TimeOutStatusAdapter mStatusAdapter;

    public static void start(Activity activity, String searchStr, boolean showSearch) {
        Intent starter = new Intent(activity, TimeOutOrderActivity.class);
        starter.putExtra(EXTRA_SEARCH, searchStr);
        starter.putExtra(EXTRA_SHOW_SEARCH, showSearch);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    /**
     * Injection must run before attachView, because the presenter fields are null until
     * getActivityComponent().inject fills them.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mTimeOutOrderConfigPresenter.attachView(this);
        mOrderOrdersPresenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_timeout;
    }

    @Override
    public void initEventAndData() {
        setTargetView(rcv_data);

        tv_title.setText("超时工单");
        // A missing or empty search extra both become "", so mSearchStr is never null when it is
        // sent.
        mSearchStr = TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SEARCH)) ? "" : getIntent().getStringExtra(EXTRA_SEARCH);
        showSearch = getIntent().getBooleanExtra(EXTRA_SHOW_SEARCH, true);
        ViewUtil.setRightIcon(this, tv_right, R.drawable.my_msg_search);

        // When the caller passes false, the search entry is hidden and cannot be clicked.
        ll_top_right.setVisibility(showSearch ? View.VISIBLE : View.GONE);

        initStatusAdapter();
        initRecyclerView();

        // The loading dialog is closed by showTimeOutConfig or showError, whichever arrives.
        showLoadingDialog();
        mTimeOutOrderConfigPresenter.getTimeOutConfig();

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mTimeOutOrderConfigPresenter.detachView();
        mOrderOrdersPresenter.detachView();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.tv_top_back:
                doCommonBack();
                break;
            //搜索
            case R.id.ll_top_right:
                // Passes the current search text to the search screen.
                SearchActivity.start(this, 7, mSearchStr);
                break;
            default:
                break;
        }
    }

    private void initStatusAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_status.setLayoutManager(manager);
        mStatusAdapter = new TimeOutStatusAdapter(this);
        rcv_status.setAdapter(mStatusAdapter);
        mStatusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                ViewUtil.moveRcvItemToCenter(rcv_status, position);
                // Tapping the selected tab again flips its sort through switchStatus: 0 becomes 1,
                // and any other value becomes 0. Tapping a different tab takes that tab's own
                // sort.
                if (mStatusAdapter.getCurrentPos() == position) {
                    mSort = switchStatus();
                } else {
                    mSort = ((OrderStatusResponse) bean.getData()).getSort();
                }

                mStatus = ((OrderStatusResponse) bean.getData()).getValue();
                // The adapter gets both the position and the new sort. autoRefresh then reloads
                // the first page with the new status and sort.
                mStatusAdapter.setCurrentPos(position, mSort);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void initRecyclerView() {

        // Pull-down calls requestData(true) for the first page; pull-up calls requestData(false)
        // for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        rcv_data.setLayoutManager(new LinearLayoutManager(this));
        // The list is empty at this point; setRecyclerData fills it later.
        mAdapter = new OrderDataAdapter(this, ListUtil.getData(mDataList, 1));
        rcv_data.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Only clicks on fl_sum open the detail screen. The instanceof check skips items
                // whose data is not an OrderDetBean.
                switch (view.getId()) {
                    case R.id.fl_sum:
                        if (bean.getData() instanceof OrderDetBean) {
                            OrderDetActivity.start(TimeOutOrderActivity.this, ((OrderDetBean) bean.getData()).getOrderNo());
                        }
                        break;
                }
            }
        });

    }

    private void setRecyclerData(OrderOrdersResponse response) {

        // A null or empty page clears the list and shows the empty view only on refresh. On
        // load-more it returns without touching the list or the load-more setting.
        if (response == null || response.getOrders() == null || response.getOrders().size() == 0) {

            if (isRefresh) {
                mDataList.clear();
                showEmptyError(mContext.getString(R.string.orderlist_other_hint), R.drawable.empty_order);
                mRefreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        showContent();
        // Refresh replaces both the stored list and the adapter data. Load-more appends the page
        // to mDataList, and only the new page to the adapter.
        if (isRefresh) {
            mDataList.clear();
            mDataList.addAll(response.getOrders());
            mAdapter.setData(ListUtil.getData(mDataList, 1));

        } else {
            mDataList.addAll(response.getOrders());
            mAdapter.addData(ListUtil.getData(response.getOrders(), 1));

        }

        // Load-more stays enabled only while the response reports more pages.
        mRefreshLayout.setEnableLoadMore(response.isMore());

    }

    /**
     * Returns 1 when mSort is 0, and 0 for every other value.
     */
    private int switchStatus() {
        int sort = 0;
        switch (mSort) {
            case 0:
                sort = 1;
                break;
            default:
                sort = 0;
        }
        return sort;
    }

    /**
     * On load-more with orders already shown, the last order's time is sent as the cursor: ctime
     * for status 9902, startWorkTime for 9901. On refresh, or with an empty list, the cursor is
     * null, so the first page is requested. Any other status sends no request.
     */
    private void requestData(boolean isRefresh) {
        // Assigns the field before the request starts, so the response handlers see the mode of
        // this request.
        this.isRefresh = isRefresh;
        Long ctime = null;
        switch (mStatus) {
            case 9902:

                if (!isRefresh && mDataList.size() != 0) {
                    ctime = mDataList.get(mDataList.size() - 1).getCtime();
                }
                mOrderOrdersPresenter.getOrderList(ctime, mStatus, 0, 0, mSearchStr, mSort);

                break;

            case 9901:

                if (!isRefresh && mDataList.size() != 0) {
                    // startWorkTime is cast to long before being boxed into ctime.
                    ctime = (long) mDataList.get(mDataList.size() - 1).getStartWorkTime();
                }

                mOrderOrdersPresenter.getOrderList(ctime, mStatus, 0, 0, mSearchStr, mSort);
                break;
            default:

                break;
        }
    }

    /**
     * Every error closes the dialog, ends the refresh or load-more indicator and shows the
     * message. Only a network error also clears the list, shows the network error view and
     * disables load-more.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(e.getMessage());
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            mDataList.clear();
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showTimeOutConfig(List<OrderStatusResponse> configs) {
        dismissLoadingDialog();
        // With a null or empty config, mStatus stays at 0 and autoRefresh is never called, so no
        // order list is requested.
        if (configs == null || configs.size() == 0) {
            return;
        }
        // The first config entry sets the starting status and sort before the tabs are filled.
        mStatus = configs.get(0).getValue();
        mSort = configs.get(0).getSort();
        mStatusAdapter.setData(ListUtil.getData(configs));
        // Triggers onRefresh, which calls requestData(true) with the status and sort just set.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showOrderList(OrderOrdersResponse datas) {
        // The refresh or load-more indicator is ended before the data is applied, using the
        // isRefresh mode of the finished request.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(datas);
    }
}
