/*
 * Shows orders as a paged list filtered by a two-level status tab bar, and requires a server check
 * before an order's details open. Refresh or load-more calls requestData, which fetches the status
 * tabs first when none are loaded; showOrderStatus fills them, picks a status and requests page
 * one, and showOrderList then replaces or appends rows. Tab clicks, search results and refresh
 * events set the shared mStatus and searchStr and trigger autoRefresh, while isDataRefreshing
 * blocks tab clicks until a list reply or error arrives. A failed order check leads to a
 * permission request, a one-shot location fix and its upload before the detail screen opens.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.appeal.AppealListActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.order.adapter.OrderDataAdapter;
import com.zalnenor.tjxs.biz.order.adapter.OrderTypeAdapter;
import com.zalnenor.tjxs.biz.order.adapter.OrderTypeChildAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.LocationBean;
import com.zalnenor.tjxs.dao.impl.LocationDao;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.LocationEvent;
import com.zalnenor.tjxs.event.OrderListRefreshEvent;
import com.zalnenor.tjxs.http.model.response.OrderCheckResponse;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.model.OrderEmptyBean;
import com.zalnenor.tjxs.presenter.contract.LocationContract;
import com.zalnenor.tjxs.presenter.contract.OrderCheckContract;
import com.zalnenor.tjxs.presenter.contract.OrderOrdersContract;
import com.zalnenor.tjxs.presenter.contract.OrderStatusContract;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatusPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters, attached in initInject and detached in
 * onDestroyViewFragment, so their callbacks are tied to this fragment's view lifetime.
 */
public class OrderFragment extends BaseFragment implements OrderStatusContract.View,
        OrderOrdersContract.View, LocationContract.View, OrderCheckContract.View {

    @Inject
    OrderStatusPresenterImpl mOrderStatusPresenter;
    @Inject
    OrderOrdersPresenterImpl mOrderOrdersPresenter;
    @Inject
    LocationPresenterImpl mLocationPresenter;
    @Inject
    OrderCheckPresenterImpl mOrderCheckPresenter;
    @Inject
    PermissionManager mPermissionManager;

    @BindView(R.id.rcv_order_type)
    RecyclerView rcv_type;
    @BindView(R.id.rcv_order_type_child)
    RecyclerView rcv_type_child;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_data;
    @BindView(R.id.ll_order_type_child)
    LinearLayout ll_order_type_child;

    @BindView(R.id.refresh_order)
    SmartRefreshLayout refresh_order;

    private OrderTypeAdapter typeAdapter;
    private OrderTypeChildAdapter mTypeChildAdapter;
    private OrderDataAdapter dataAdapter;

    /**
     * Top-level status tabs wrapped as rows; while empty, requestData fetches statuses instead of
     * orders.
     */
    private List<BaseRecyclerData> typeList = new ArrayList<>();
    /**
     * Order rows in rcv_data, or a single empty-state row; load-more reads the last entry's grab
     * time as its paging cursor.
     */
    private List<BaseRecyclerData> dataList = new ArrayList<>();

    /**
     * Whether the request in flight replaces the list (true) or appends a page; set in requestData
     * and read again when its reply or error arrives.
     */
    private boolean isRefresh = true;
    /**
     * Status value sent with each order request; -1 means none chosen yet, which setTypeData
     * replaces with the first type's value.
     */
    private int mStatus = -1;
    /**
     * Order number of the last tapped row, kept across the check, location and upload callbacks so
     * details open for that same order.
     */
    private long mCheckOrderNo = 0;
    /**
     * Converted by gaoDeToBaidu and sent with every order request; both stay 0 until a stored or
     * fresh location is seen.
     */
    private double lng;
    private double lat;
    /**
     * Search text sent with order requests and offered as the search screen's default; an
     * OrderListRefreshEvent clears it.
     */
    private String searchStr;
    /**
     * Status requested by an OrderListRefreshEvent; -1 means none, so setChooseDefaultStatus falls
     * back to matching a tab by name.
     */
    private int mDefaultStatus = -1;

    /**
     * Set when a tab click or event starts a refresh, cleared 500 ms after the order reply or
     * error; tab clicks in between are ignored.
     */
    private boolean isDataRefreshing = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Injection must come before attachView, since the presenter fields are null until
     * getFragmentComponent().inject(this) fills them.
     */
    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
        mOrderStatusPresenter.attachView(this);
        mOrderOrdersPresenter.attachView(this);
        mLocationPresenter.attachView(this);
        mOrderCheckPresenter.attachView(this);
    }

    /**
     * Registers for bus events, builds both lists and seeds lng/lat from the stored location if
     * one exists; no request is sent here.
     */
    @Override
    public void initEventAndData() {
        TjxsLib.eventRegister(this);
        initTypeRecyclerView();
        initDataRecyclerView();
        LocationBean locationBean = LocationDao.getInstance().getLocationBean();
        if (locationBean != null) {
            // gaoDeToBaidu yields {longitude, latitude}; it is called twice on the same input,
            // once for each index.
            lng = NavigationUtil.gaoDeToBaidu(locationBean.getLng(), locationBean.getLat())[0];
            lat = NavigationUtil.gaoDeToBaidu(locationBean.getLng(), locationBean.getLat())[1];
        }
    }

    /**
     * Undoes the bus registration of initEventAndData and the presenter attachments of initInject.
     */
    @Override
    public void onDestroyViewFragment() {
        super.onDestroyViewFragment();
        TjxsLib.eventUnRegister(this);
        mOrderStatusPresenter.detachView();
        mOrderOrdersPresenter.detachView();
        mLocationPresenter.detachView();
        mOrderCheckPresenter.detachView();
    }

    /**
     * Handles the search and appeal buttons; any other clicked id falls to the empty default.
     */
    @OnClick({2131231752, 2131231267, 2131231226})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                BaseSearchParam param = new BaseSearchParam();
                param.setHintStr(getString(R.string.search_order_hint));
                // Superior 2 marks the search as opened here, so onSearchValue accepts only
                // results carrying the same value.
                param.setSuperior(2);
                param.setDefaultStr(searchStr);
                param.setShowHistory(true);
                BaseSearchActivity.start(getActivity(), param);
                break;
            case R.id.tv_appeal:
                AppealListActivity.start(getActivity(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the horizontal top-level tab list and the child-tab grid; a click on either sets
     * mStatus and starts a refresh, which becomes an order request for that status.
     */
    private void initTypeRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_type.setLayoutManager(manager);
        typeAdapter = new OrderTypeAdapter(mContext, typeList);
        rcv_type.setAdapter(typeAdapter);
        mTypeChildAdapter = new OrderTypeChildAdapter(mContext);
        rcv_type_child.setAdapter(mTypeChildAdapter);

        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Ignores clicks while a refresh is opening or a list reply is pending, so mStatus
                // cannot change under a request in flight.
                if (refresh_order.getState().isOpening || isDataRefreshing) {
                    return;
                }
                ViewUtil.moveRcvItemToCenter(rcv_type, position);
                typeAdapter.setCurrentPos(position);
                OrderStatusResponse typeBean = (OrderStatusResponse) bean.getData();
                // A type with children shows them as a single-row grid, one column per child, and
                // selects the first: three children give a 3-column grid and mStatus becomes the
                // first child's value. A childless type uses its own value and hides the child
                // row.
                if (typeBean.getChildren().size() > 0) {
                    rcv_type_child.setLayoutManager(new GridLayoutManager(mContext, typeBean.getChildren().size()));
                    mTypeChildAdapter.setData(ListUtil.getData(typeBean.getChildren()));
                    mTypeChildAdapter.setCurrentPos(0);
                    mStatus = typeBean.getChildren().get(0).getValue();
                    ll_order_type_child.setVisibility(View.VISIBLE);
                } else {
                    mStatus = typeBean.getValue();
                    ll_order_type_child.setVisibility(View.GONE);
                }

                // The layout's refresh calls onRefresh and requestData(true); the flag then blocks
                // further clicks until showOrderList or showError clears it.
                refresh_order.autoRefresh();
                setDataRefreshing(true);
            }
        });

        mTypeChildAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                if (refresh_order.getState().isOpening || isDataRefreshing) {
                    return;
                }
                mTypeChildAdapter.setCurrentPos(position);
                // Only a status child bean changes mStatus and refreshes; any other data only
                // moves the highlight.
                if (bean.getData() instanceof OrderStatusResponse.ChildBean) {
                    mStatus = ((OrderStatusResponse.ChildBean) bean.getData()).getValue();
                    refresh_order.autoRefresh();
                    setDataRefreshing(true);
                }

            }
        });
    }

    /**
     * Wires refresh to a first-page request, load-more to a next-page request, and taps on a row's
     * sum area to the order check.
     */
    private void initDataRecyclerView() {
        refresh_order.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        rcv_data.setLayoutManager(new LinearLayoutManager(mContext));
        dataAdapter = new OrderDataAdapter(mContext, dataList);
        rcv_data.setAdapter(dataAdapter);

        dataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_sum:
                        if (bean.getData() instanceof OrderDetBean) {
                            // Stored so the check result, location upload and detail screen all
                            // refer to this order.
                            mCheckOrderNo = ((OrderDetBean) bean.getData()).getOrderNo();
                            showLoadingDialog();
                            mOrderCheckPresenter.getOrderCheck(mCheckOrderNo);
                        }
                        break;
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void setTypeData(final List<OrderStatusResponse> datas) {
        typeList.clear();
        typeList.addAll(ListUtil.getData(datas));
        typeAdapter.setData(typeList);

        if (datas == null || datas.size() == 0) {
            ViewUtil.setRefreshComplete(refresh_order, true);
            return;
        }

        // Defers the selection and request to rcv_type's message queue, after the adapter has
        // received the new tabs, since the selection scrolls and highlights tabs by position.
        rcv_type.post(new Runnable() {
            @Override
            public void run() {
                setChooseDefaultStatus();
                if (mStatus == -1) {
                    mStatus = datas.get(0).getValue();
                }
                mOrderOrdersPresenter.getOrderList(null, mStatus, lng, lat, searchStr, null);
            }
        });

    }

    /**
     * Without tabs, any refresh or load-more fetches statuses first, leading to setTypeData and
     * page one. Otherwise it records whether this call replaces or appends and picks the cursor:
     * null for a refresh, the last row's grab time for load-more.
     */
    private void requestData(boolean isRefresh) {
        if (typeList == null || typeList.size() == 0) {
            mOrderStatusPresenter.getOrderStatus();
        } else {
            this.isRefresh = isRefresh;
            Long cursor = isRefresh ? null : ((OrderDetBean) dataList.get(dataList.size() - 1).getData()).getGrabTime();
            mOrderOrdersPresenter.getOrderList(cursor, mStatus, lng, lat, searchStr, null);
        }
    }

    /**
     * Applies an order reply according to isRefresh. A refresh replaces the rows and a load-more
     * appends them; a null or empty reply on refresh leaves only the empty-state row, while on
     * load-more it changes nothing, not even the load-more setting.
     */
    private void setRecyclerData(OrderOrdersResponse response) {
        if (dataAdapter == null) {
            return;
        }

        if (response == null || response.getOrders() == null || response.getOrders().size() == 0) {
            if (isRefresh) {
                dataList.clear();
                checkListSize();
            }
            return;
        }

        if (isRefresh) {
            dataList.clear();
            dataList.addAll(ListUtil.getData(response.getOrders(), 1));
            dataAdapter.setData(dataList);
        } else {
            dataAdapter.addData(ListUtil.getData(response.getOrders(), 1));
        }

        // The reply's isMore flag decides whether another page can be pulled.
        refresh_order.setEnableLoadMore(response.isMore());
        checkListSize();
    }

    /**
     * An empty list gets one OrderEmptyBean row for the current status, and load-more is turned
     * off because no order remains to take a cursor from.
     */
    private void checkListSize() {
        if (dataList.size() == 0) {
            dataList.add(new BaseRecyclerData(new OrderEmptyBean(0, mStatus), 2));
            dataAdapter.setData(dataList);
            refresh_order.setEnableLoadMore(false);
        }
    }

    /**
     * Setting is immediate; clearing waits 500 ms on a Handler bound to the calling thread's
     * looper, so a click right after the list updates is still ignored.
     */
    private void setDataRefreshing(boolean flag) {
        if (flag) {
            isDataRefreshing = true;
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDataRefreshing = false;
                }
            }, 500);
        }
    }


    /**
     * 设置订单类型fragment打开的是那个tab
     */
    private void setChooseDefaultStatus() {
        // With no tabs there is nothing to select and mStatus is left unchanged.
        if (typeList == null || typeList.size() == 0) {
            return;
        }
        // An explicit default always becomes mStatus, even if no tab matches. Each type is checked
        // first by its own value, then through its children; a child match shows the child row,
        // selects that child and returns at once.
        if (mDefaultStatus != -1) {
            mStatus = mDefaultStatus;
            for (int i = 0; i < typeList.size(); i++) {
                OrderStatusResponse parent = (OrderStatusResponse) typeList.get(i).getData();
                //判断父类
                if (parent.getValue() == mDefaultStatus) {
                    typeAdapter.setCurrentPos(i);
                    ViewUtil.moveRcvItemToCenter(rcv_type, i);
                    ll_order_type_child.setVisibility(View.GONE);
                    break;
                } else {
                    //判断子类
                    if (parent.getChildren().size() > 0) {
                        for (int j = 0; j < parent.getChildren().size(); j++) {
                            OrderStatusResponse.ChildBean child = parent.getChildren().get(j);
                            if (child.getValue() == mDefaultStatus) {
                                typeAdapter.setCurrentPos(i);
                                ViewUtil.moveRcvItemToCenter(rcv_type, i);
                                ll_order_type_child.setVisibility(View.VISIBLE);
                                rcv_type_child.setLayoutManager(new GridLayoutManager(mContext, parent.getChildren().size()));
                                mTypeChildAdapter.setData(ListUtil.getData(parent.getChildren()));
                                mTypeChildAdapter.setCurrentPos(j);
                                return;
                            }
                        }
                    } else {
                        // A childless type that does not match hides the child row, and the search
                        // goes on to the next type.
                        ll_order_type_child.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }

        // Without a default, the type whose name equals the literal below is selected, and its
        // first child (or itself if childless) becomes mStatus; the loop does not stop, so the
        // last match wins, and with no match mStatus is unchanged.
        for (int i = 0; i < typeList.size(); i++) {
            OrderStatusResponse typeBean = (OrderStatusResponse) typeList.get(i).getData();
            if (typeBean.getName().equals("待上门")) {
                ViewUtil.moveRcvItemToCenter(rcv_type, i);
                typeAdapter.setCurrentPos(i);
                if (typeBean.getChildren().size() > 0) {
                    rcv_type_child.setLayoutManager(new GridLayoutManager(mContext, typeBean.getChildren().size()));
                    mTypeChildAdapter.setData(ListUtil.getData(typeBean.getChildren()));
                    mTypeChildAdapter.setCurrentPos(0);
                    mStatus = typeBean.getChildren().get(0).getValue();
                    ll_order_type_child.setVisibility(View.VISIBLE);
                } else {
                    mStatus = typeBean.getValue();
                    ll_order_type_child.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Ends the loading dialog and the refresh, and shows the message. Only failures of the order
     * list request clear the click block, and a network error there replaces the list with an
     * empty-state row and disables load-more.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(refresh_order, isRefresh);
        TjxsLib.showToast(e.getMessage());
        if (e.getUrl().equals("/order/orders")) {
            setDataRefreshing(false);
            if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                dataList.clear();
                dataList.add(new BaseRecyclerData(new OrderEmptyBean(1
                        , mStatus), 2));
                if (dataAdapter != null) {
                    dataAdapter.setData(dataList);
                }
                refresh_order.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Stores the converted fix for later order requests and uploads it for the order being
     * checked; updateOrderLocationSuccess then opens its details.
     */
    @Override
    public void onLocationSuccess(AMapLocation location) {
        double[] value = NavigationUtil.gaoDeToBaidu(location.getLongitude(), location.getLatitude());
        lng = value[0];
        lat = value[1];
        mOrderCheckPresenter.updateOrderLocation(mCheckOrderNo, lat, lng);
    }

    @Override
    public void onLocationFailed(String msg) {
        dismissLoadingDialog();
        TjxsLib.showToast("操作当前工单需要定位，无法获取定位数据，请检查手机定位功能！");
    }

    /**
     * Ends the refresh according to the isRefresh of the request, schedules the click block to
     * clear, applies the rows and passes the status counts to the tab list.
     */
    @Override
    public void showOrderList(OrderOrdersResponse datas) {
        ViewUtil.setRefreshComplete(refresh_order, isRefresh);
        setDataRefreshing(false);
        setRecyclerData(datas);
        if (typeAdapter != null) {
            typeAdapter.setCountData(datas.getStatusObjs());
        }
    }

    @Override
    public void showOrderStatus(List<OrderStatusResponse> datas) {
        setTypeData(datas);
    }

    /**
     * Selects the event's status before refreshing, so requestData sends the new mStatus with a
     * cleared search; mDefaultStatus stays set for later setTypeData calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent event) {
        if (event != null) {
            mDefaultStatus = event.getDefaultStatus();
            setChooseDefaultStatus();
            searchStr = "";
            setDataRefreshing(true);
            refresh_order.autoRefresh();
        }
    }

    /**
     * Accepts only results from searches opened here (superior 2) and drops them while a refresh
     * is already opening.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchValue(CommonSearchEvent event) {
        if (event != null && event.getSuperior() == 2 && !refresh_order.getState().isOpening) {
            searchStr = event.getValue();
            refresh_order.autoRefresh();
            setDataRefreshing(true);
        }
    }

    /**
     * Only the event's arrival is used; lng/lat are reread from the stored location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(LocationEvent event) {
        LocationBean locationBean = LocationDao.getInstance().getLocationBean();
        if (locationBean != null) {
            lng = NavigationUtil.gaoDeToBaidu(locationBean.getLng(), locationBean.getLat())[0];
            lat = NavigationUtil.gaoDeToBaidu(locationBean.getLng(), locationBean.getLat())[1];
        }
    }

    /**
     * A passing check opens details directly. Otherwise the required permissions are requested
     * and, once granted, one location fix starts, continuing in onLocationSuccess or
     * onLocationFailed; if they are denied nothing further happens.
     */
    @Override
    public void orderCheckResult(OrderCheckResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            if (response.getPass()) {
                OrderDetActivity.start(getActivity(), mCheckOrderNo);
            } else {
                mPermissionManager.addPermission(TjxsConstants.MUST_PERMISSION)
                        .addListener(new PermissionManager.OnPermissionListener() {
                            @Override
                            public void onSuccess(List<String> permissions) {
                                showLoadingDialog("正在获取位置，请稍后", false);
                                mLocationPresenter.startOncetLocation();
                            }

                            @Override
                            public void onFailed(List<String> permissions) {
                            }
                        });
            }
        }
    }

    /**
     * Last step after a failed check: the location is uploaded, so the stored order's details can
     * open.
     */
    @Override
    public void updateOrderLocationSuccess() {
        dismissLoadingDialog();
        OrderDetActivity.start(getActivity(), mCheckOrderNo);
    }
}
