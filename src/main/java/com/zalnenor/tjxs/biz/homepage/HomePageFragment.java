/*
 * Shows a home screen of nearby orders in a five-column grid, with a banner row and
 * order-statistic cells ahead of the order rows. A refresh resets paging, fetches static config,
 * statistics and the timeout count, then starts a location fix. Only a successful fix sends the
 * order search, whose result rebuilds the list, while load-more searches the next page directly
 * with the stored coordinates. City, filter and search changes arrive as event-bus events and each
 * triggers a refresh. On resume the permission request starts the chain of GPS check, refresh and
 * location, and presenters are attached in initInject and detached in onDestroyViewFragment.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerTypeSpanCount;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.homepage.adapter.HomePageAdapter;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.BannerBean;
import com.zalnenor.tjxs.dao.entity.LocationBean;
import com.zalnenor.tjxs.dao.impl.BannerDao;
import com.zalnenor.tjxs.dao.impl.LocationDao;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.event.CheckFragmentEvent;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.FilterEvent;
import com.zalnenor.tjxs.event.ImpTipsEvent;
import com.zalnenor.tjxs.event.LocationEvent;
import com.zalnenor.tjxs.event.OpenDrawEvent;
import com.zalnenor.tjxs.event.OrderListRefreshEvent;
import com.zalnenor.tjxs.event.OrderPreviewErrorEvent;
import com.zalnenor.tjxs.event.SelectAreaEvent;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs.http.model.response.OrderSearchResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatResponse;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs.http.model.response.UserCheckServiceResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.LocationContract;
import com.zalnenor.tjxs.presenter.contract.LocationReportContract;
import com.zalnenor.tjxs.presenter.contract.OrderSearchContract;
import com.zalnenor.tjxs.presenter.contract.OrderStatContract;
import com.zalnenor.tjxs.presenter.contract.StaticConfigContract;
import com.zalnenor.tjxs.presenter.contract.TimeOutCountContract;
import com.zalnenor.tjxs.presenter.contract.UserCheckServiceContract;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationReportPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutCountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserCheckServicePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.GpsUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment implements LocationContract.View,
        OrderSearchContract.View, LocationReportContract.View,
        StaticConfigContract.View, TimeOutCountContract.View, UserCheckServiceContract.View,
        OrderStatContract.View {

    /**
     * The presenters are attached to this fragment in initInject and detached in
     * onDestroyViewFragment, so adding a presenter means adding to both lists.
     */
    @Inject
    LocationPresenterImpl mLocationPresenter;
    @Inject
    OrderSearchPresenterImpl mOrderSearchPresenter;
    @Inject
    LocationReportPresenterImpl mLocationReportPresenter;
    @Inject
    StaticConfigPresenterImpl mStaticConfigPresenter;
    @Inject
    PermissionManager mPermissionManager;

    @Inject
    TimeOutCountPresenterImpl mTimeOutCountPresenter;
    @Inject
    UserCheckServicePresenterImpl mUserCheckServicePresenter;
    @Inject
    OrderStatPresenterImpl mOrderStatPresenter;
    @BindView(R.id.rcv_index)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_index)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;
    @BindView(R.id.iv_timeout_order)
    ImageView iv_timeout_order;
    @BindView(R.id.iv_imp_tips)
    ImageView iv_imp_tips;

    /**
     * Created in initRecyclerView with list as its initial data; setRecyclerData and showError
     * rebuild list and hand it back through setData.
     */
    private HomePageAdapter mAdapter;
    private List<BaseRecyclerData> list = new ArrayList<>();
    /**
     * Order numbers gathered since the last refresh that returned orders; it is passed to
     * ListUtil.getNoRepeatData with each page, and checkListSize treats an empty set as no orders
     * shown.
     */
    private LinkedHashSet<Long> dataSet = new LinkedHashSet<>();
    /**
     * Starts from the stored banners and is reread after each saved static config; when non-empty
     * it becomes a single row of type 2 at the top of every rebuild.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Statistic cells from the last showOrderStat, copied into list after the banner row on every
     * rebuild.
     */
    private List<BaseRecyclerData> orderStatList = new ArrayList<>();

    private LocationBean locationBean;//存储的定位信息
    /**
     * Stays null until the first successful fix; while null a refresh starts interval location,
     * afterwards a refresh asks for a single fix.
     */
    private AMapLocation aMapLocation = null;//实时定位信息
    /**
     * 经纬度
     */
    private double lat, lng;
    /**
     * 排序字段
     */
    private String sortBy;
    public static final String DEFAULT_SORTBY = "2";
    /**
     * 城市id
     */
    private String cityID;
    /**
     * 设备类型id
     */
    private String deviceTypeId;
    /**
     * 服务内容id
     */
    private List<String> serviceIds;
    /**
     * 搜索关键字
     */
    private String searchStr;

    /**
     * Records the kind of the latest requestData call; result and error callbacks read it to
     * choose between replacing and appending and to tell ViewUtil which indicator to finish.
     * Starting as true lets the first setRecyclerData(null) lay out the header rows.
     */
    private boolean isRefresh = true; // 加载状态控制
    /**
     * Zero-based page: a refresh resets it to 0 and the location callback searches that page,
     * load-more increments it before searching, and showError steps it back when that search
     * fails.
     */
    private int mPage = 0;//页码

    /**
     * Set once a city is picked and never cleared in this class, so later fixes stop overwriting
     * the address label and cityID.
     */
    private boolean isChooseCity = false;//是否手动选择了城市

    /**
     * Yellow-light text from the last check-service result, passed to ImpTipsActivity by both the
     * tips icon and the automatic popup.
     */
    private String mYellowContent = "";
    /**
     * Paired with onImpTipsEvent so the read acknowledgement is sent once per tips screen opened
     * from this fragment.
     */
    private boolean isYellowTipsShowing = false;//本页打开的黄灯提醒待确认

    @Override
    public int getLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before the attachView calls, because the presenter fields are null
        // until the component fills them.
        getFragmentComponent().inject(this);
        mLocationPresenter.attachView(this);
        mOrderSearchPresenter.attachView(this);
        mLocationReportPresenter.attachView(this);
        mStaticConfigPresenter.attachView(this);
        mTimeOutCountPresenter.attachView(this);
        mUserCheckServicePresenter.attachView(this);
        mOrderStatPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Matched by eventUnRegister in onDestroyViewFragment; the @Subscribe methods below
        // receive nothing before this call.
        TjxsLib.eventRegister(this);
        locationBean = LocationDao.getInstance().getLocationBean();
        // Declining the settings prompt starts the permission request again instead of leaving the
        // screen without permissions.
        mPermissionManager.setSettingListener(new PermissionManager.OnSettingListener() {
            @Override
            public void onNegative() {
                requestMustPermission();
            }
        });
        // Must run before setRecyclerData, which does nothing while the adapter is null.
        initRecyclerView();
        // Cached banners are loaded before setRecyclerData(null), which, with isRefresh still
        // true, lays out banner, stat and empty rows before any network result; the service check
        // then runs without waiting for location.
        bannerList = BannerDao.getInstance().getBannerList();
        //初始化数据
        setRecyclerData(null);
        //检测服务
        mUserCheckServicePresenter.getCheckService();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The banner view may not exist yet, so adapter and banner are both checked before
        // starting its rotation; onPauseFragment pauses it the same way.
        if (mAdapter != null && mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().start();
        }
        // Skipped while the settings prompt is open; otherwise each resume runs permission
        // request, GPS check and autoRefresh, so returning to the screen refreshes it once
        // permissions and GPS are available.
        if (!mPermissionManager.isSettingShowing()) {
            requestMustPermission();
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        if (mAdapter != null && mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().pause();
        }
    }

    @Override
    public void onDestroyViewFragment() {
        super.onDestroyViewFragment();
        TjxsLib.eventUnRegister(this);
        mLocationPresenter.detachView();
        mOrderSearchPresenter.detachView();
        mLocationReportPresenter.detachView();
        mStaticConfigPresenter.detachView();
        mTimeOutCountPresenter.detachView();
        mUserCheckServicePresenter.detachView();
        mOrderStatPresenter.detachView();
    }

    @OnClick({2131231738, R.id.tv_search, R.id.fl_homepage_filter, R.id.fl_clear_search
            , R.id.fl_msg, R.id.fl_timeout_order, R.id.iv_imp_tips})
    public void onViewClicked(View view) {
        // The search screen is opened with 1, and onSearchValue accepts only events whose superior
        // is 1, which keeps other screens' searches out of this list.
        switch (view.getId()) {
            case R.id.tv_address://选择城市
                AreaActivity.start(getActivity());
                break;
            case R.id.tv_search://搜索
                SearchActivity.start(getActivity(), 1, searchStr);
                break;
            case R.id.fl_homepage_filter://筛选
                TjxsLib.eventPost(new OpenDrawEvent());
                break;
            case R.id.fl_clear_search:
                // Clearing resets the keyword to empty and refreshes, so the next search goes out
                // without a keyword.
                searchStr = "";
                tv_search.setText(searchStr);
                fl_clear_search.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.fl_msg:
                MsgListActivity.start(getActivity());
                break;
            case R.id.fl_timeout_order:
                TimeOutOrderActivity.start(getActivity(), null, true);
                break;
            case R.id.iv_imp_tips:
                // Marks the tips as opened here so that their read event triggers
                // doCheckServiceKnow.
                isYellowTipsShowing = true;
                ImpTipsActivity.start(getActivity(), mYellowContent, true);
                break;
        }
    }

    private void initRecyclerView() {
        // Pull-down runs requestData(true) and pull-up runs requestData(false); the autoRefresh
        // calls elsewhere enter through the same onRefresh.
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new HomePageAdapter(mContext, list);
        // Each view type gets its span out of the five grid columns: types 1, 2, 4 and 5 fill a
        // row, type 3 takes one column, so five type-3 cells share a row.
        mAdapter.setSpanCountList(
                new BaseRecyclerTypeSpanCount(1, 5),
                new BaseRecyclerTypeSpanCount(2, 5),
                new BaseRecyclerTypeSpanCount(3, 1),
                new BaseRecyclerTypeSpanCount(4, 5),
                new BaseRecyclerTypeSpanCount(5, 5));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.ll_sum:
                        // Order rows carry an OrderDetBean whose order number opens the detail
                        // screen.
                        OrderDetActivity.start(getActivity(), ((OrderDetBean) bean.getData()).getOrderNo());
                        break;
                    case R.id.fl_stat_sum:
                        OrderStatResponse statBean = (OrderStatResponse) mAdapter.getData(position).getData();
                        // Operation type 1 refreshes the order list with the stat's value and then
                        // switches to the order tab, type 2 opens the timeout list, and any other
                        // type does nothing.
                        switch (statBean.getOperType()) {//1-订单列表查询 2-订单超时列表展示
                            case 1:
                                TjxsLib.eventPost(new OrderListRefreshEvent(statBean.getOperValue()));
                                TjxsLib.eventPost(new CheckFragmentEvent(R.id.rb_main_order));
                                break;
                            case 2:
                                TimeOutOrderActivity.start(getActivity(), null, true);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only success continues to the GPS check; a refusal leaves the screen unrefreshed until the
     * next resume or a settings decline asks again.
     */
    private void requestMustPermission() {
        mPermissionManager.addPermission(TjxsConstants.MUST_PERMISSION)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        //请求必要权限成功,必须的权限
                        requestGPS();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        //请求必要权限失败
                    }
                });
    }

    private void requestGPS() {
        // Refreshes only once GPS reports open; this callback has no branch for GPS staying off.
        GpsUtil.chechGPSOpen(getActivity(), new GpsUtil.CallBack() {
            @Override
            public void onGPSOpened() {
                //首页加载
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A null service list and an empty sort field get defaults, so the search call gets a list
        // and a sort string that parses.
        if (serviceIds == null) {
            serviceIds = new ArrayList<>();
        }
        if (TextUtils.isEmpty(sortBy)) {
            sortBy = DEFAULT_SORTBY;
        }
        if (isRefresh) {
            // A refresh does not search here: it resets the page, sends the config (with the
            // stored version), stat and timeout requests, and leaves the order search to
            // onLocationSuccess, so a failed fix means no search.
            mPage = 0;
            // 开始静态配置更新
            mStaticConfigPresenter.getStaticConfig(StaticConfigDao.getInstance().getStaticConfig().getVer());
            //订单统计
            mOrderStatPresenter.getOrderStat();
            mTimeOutCountPresenter.getTimeOutCount();

            // With no city picked, the address label is disabled and shows the locating text until
            // a location callback re-enables it.
            if (!isChooseCity) {
                //未选择城市
                tv_address.setEnabled(false);
                tv_address.setFocusable(false);
                tv_address.setText(getString(R.string.homepage_locationing));
            }
            // Each fix that arrives calls onLocationSuccess, which searches with the current mPage
            // and reports the position.
            if (aMapLocation == null) {
                mLocationPresenter.startIntervalLocation(StaticConfigDao
                        .getInstance().getStaticConfig().getLoc_interval());
            } else {
                mLocationPresenter.startOncetLocation();
            }
        } else {
            // Load-more reuses the last converted coordinates and filters; for example after a
            // refresh on page 0, two pulls up request pages 1 and 2.
            mPage += 1;
            mOrderSearchPresenter.getOrderSearch(lng, lat, mPage, Integer.parseInt(sortBy),
                    cityID, deviceTypeId, serviceIds, searchStr);
        }
    }

    /**
     * A refresh result with orders lays out banner row, stat cells and then the orders from
     * getNoRepeatData; a load-more result appends getNoRepeatData's output to the adapter.
     */
    private void setRecyclerData(OrderSearchResponse response) {
        if (mRecyclerView != null && mAdapter != null) {
            if (response != null && response.getOrders() != null && response.getOrders().size() != 0) {
                if (isRefresh) {
                    list.clear();
                    // Clearing dataSet before filtering starts the order record afresh for this
                    // refresh; getOrderNoSet then adds the new order numbers.
                    dataSet.clear();
                    if (bannerList != null && bannerList.size() > 0) {
                        list.add(new BaseRecyclerData(bannerList, 2));
                    }
                    list.addAll(orderStatList);
                    list.addAll(ListUtil.getNoRepeatData(response.getOrders(), dataSet));
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(ListUtil.getNoRepeatData(response.getOrders(), dataSet));
                }
                getOrderNoSet(response.getOrders());
                // With orders received, the empty row is added only when dataSet is still empty;
                // otherwise load-more is switched on.
                checkListSize(false);
            } else if (isRefresh) {
                list.clear();
                if (bannerList != null && bannerList.size() > 0) {
                    list.add(new BaseRecyclerData(bannerList, 2));
                }
                list.addAll(orderStatList);
                mAdapter.setData(list);
                checkListSize(true);
            }
        }
    }

    /**
     * Adds one type-5 row with data 0 as the empty placeholder and disables load-more; showError
     * uses the same type with data 1 for a network failure.
     */
    private void checkListSize(boolean showEmpty) {
        if (showEmpty || dataSet.size() == 0) {
            //为空
            List<BaseRecyclerData> empty = new ArrayList<>();
            empty.add(new BaseRecyclerData(0, 5));
            mAdapter.addData(empty);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Adds each order number to dataSet; a null or empty list leaves it unchanged.
     */
    private void getOrderNoSet(List<OrderDetBean> datas) {
        if (datas != null && datas.size() != 0) {
            for (OrderDetBean bean : datas) {
                dataSet.add(bean.getOrderNo());
            }
        }
    }

    /**
     * Maps an adcode to a city id from the app's area tree: a province match returns its first
     * city, or the province itself when it has no cities; a city match returns that city; a county
     * match returns its parent. Code 500200 is returned as 500100 without searching. Provinces are
     * searched in order, so the first match wins; nothing found gives an empty string, and a
     * non-numeric adcode makes parseInt throw.
     */
    private String getLocationCityId(String adcode) {
        int adCode = Integer.parseInt(adcode);
        if (adCode == 500200) {
            return "500100";
        } else {
            List<AreaBean> areaList = TjxsApp.getInstance().getAreaList();
            for (AreaBean province : areaList) {
                if (province.getId() == adCode) {
                    //选中了省 返回省的第一个市
                    if (province.getChildren() == null || province.getChildren().size() == 0) {
                        return String.valueOf(province.getId());
                    } else {
                        AreaBean city = province.getChildren().get(0);
                        return String.valueOf(city.getId());
                    }
                } else {
                    for (AreaBean city : province.getChildren()) {
                        if (city.getId() == adCode) {
                            //选中了市 返回该市
                            return String.valueOf(city.getId());
                        } else {
                            //选中了区 返回上一级市
                            for (AreaBean county : city.getChildren()) {
                                if (county.getId() == adCode) {
                                    return String.valueOf(county.getParentId());
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Only a failed load-more search rolls the page back, so the next pull-up asks for the
        // same page; for example page 2 fails and mPage returns to 1.
        if (!isRefresh && mPage > 0 && "/order/search".equals(e.getUrl())) {
            mPage -= 1;
        }
        // A network failure of the order search replaces the whole list with header rows plus the
        // type-5 row with data 1 and disables load-more; any other error only shows its message.
        if (e.getUrl().equals("/order/search") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            list.clear();
            if (bannerList != null && bannerList.size() > 0) {
                list.add(new BaseRecyclerData(bannerList, 2));
            }
            list.addAll(orderStatList);
            list.add(new BaseRecyclerData(1, 5));
            if (mAdapter != null) {
                mAdapter.setData(list);
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchValue(CommonSearchEvent event) {
        // The clear button shows only for non-empty text, and each accepted search refreshes the
        // list.
        if (event != null && event.getSuperior() == 1) {
            searchStr = event.getValue();
            tv_search.setText(searchStr);
            fl_clear_search.setVisibility(TextUtils.isEmpty(searchStr) ? View.GONE : View.VISIBLE);
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectArea(SelectAreaEvent event) {
        // Picking a city sets cityID to its id and resets device type, services and sort to
        // defaults before refreshing, so filters do not carry over between cities.
        if (event != null && event.getAreaBean() != null) {
            isChooseCity = true;
            tv_address.setText(event.getAreaBean().getName());
            cityID = event.getAreaBean().getId() + "";
            deviceTypeId = "";
            serviceIds = new ArrayList<>();
            sortBy = DEFAULT_SORTBY;
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFilterParams(FilterEvent event) {
        // Applies the drawer's filters as given; an empty sortBy falls back to DEFAULT_SORTBY in
        // requestData, any other value is parsed as an integer on each search.
        deviceTypeId = event.getDeviceTypeId();
        serviceIds = event.getServiceIds();
        sortBy = event.getSortBy();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Sticky, so an unread count posted before registration still arrives; a null or zero count
     * hides the badge, and counts above 99 show as 99.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onArticleUnreadEvent(ArticleUnreadResponse response) {
        tv_msg_num.setVisibility(response == null || response.getCount() == 0 ? View.GONE : View.VISIBLE);
        tv_msg_num.setText(response == null ? "" : String.valueOf(Math.min(response.getCount(), 99)));
    }


    @Override
    public void onLocationSuccess(AMapLocation location) {
        dismissLoadingDialog();
        // A null fix is ignored. A fix is cached and saved, announced by LocationEvent and, unless
        // a city was picked, sets the label (city, or province when the city is empty) and cityID;
        // NavigationUtil converts the coordinates, which load-more reuses.
        if (location != null) {
            aMapLocation = location;
            LocationDao.getInstance().saveLocation(location);
            TjxsLib.eventPost(new LocationEvent());
            if (!isChooseCity) {
                tv_address.setFocusable(true);
                tv_address.setEnabled(true);
                tv_address.setText(TextUtils.isEmpty(location.getCity()) ? location.getProvince() : location.getCity());
                cityID = getLocationCityId(location.getAdCode());
            }
            double value[] = NavigationUtil.gaoDeToBaidu(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            lng = value[0];
            lat = value[1];
            //订单搜索
            mOrderSearchPresenter.getOrderSearch(lng, lat, mPage, Integer.parseInt(sortBy),
                    cityID, deviceTypeId, serviceIds, searchStr);
            //位置上报
            mLocationReportPresenter.doLocationReport(lng, lat);
        }
    }

    @Override
    public void onLocationFailed(String msg) {
        dismissLoadingDialog();
        // Ends the refresh indicator because no search follows; the label is re-enabled with the
        // failure text only when no city was chosen, so a picked city stays shown.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(getString(R.string.homepage_location_failed));
        if (!isChooseCity) {
            tv_address.setFocusable(true);
            tv_address.setEnabled(true);
            tv_address.setText(getString(R.string.homepage_location_failed));
        }
    }

    @Override
    public void showOrderSearchList(OrderSearchResponse response) {
        dismissLoadingDialog();
        // The indicator for the kind in isRefresh is finished before rebuilding, so loading ends
        // even for an empty result.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }


    @Override
    public void onLocationReportSuccess(String msg) {
    }

    @Override
    public void onStaticConfigSuccess(StaticConfigResponse response) {
        // Persists update info, banners and the whole config, then rereads banners from the DAO so
        // the next rebuild shows them.
        if (response != null) {
            UpdateInfoDao.getInstance().saveUpdateInfo(response.getUpd());
            BannerDao.getInstance().saveBannerList(response.getAds());
            StaticConfigDao.getInstance().saveStaticConfig(response);

            bannerList = BannerDao.getInstance().getBannerList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPreviewError(OrderPreviewErrorEvent event) {
        // A failed order preview elsewhere refreshes this list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showTimeOutCount(int count) {
        // The timeout icon shows only for a positive count.
        iv_timeout_order.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCheckService(UserCheckServiceResponse response) {
        // Keeps the yellow-light text and icon state; when a popup is requested the tips open at
        // once and are marked as opened here.
        if (response != null) {
            iv_imp_tips.setVisibility(response.isYellowLight() ? View.VISIBLE : View.GONE);
            mYellowContent = response.getYellowContent();
            if (response.isYellowPopup()) {
                isYellowTipsShowing = true;
                ImpTipsActivity.start(getActivity(), mYellowContent, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImpTipsEvent(ImpTipsEvent event) {
        // Sends the acknowledgement once the yellow-light tips opened here report they were read;
        // other screens' tips (an order's reminders) post the same event.
        if (isYellowTipsShowing) {
            isYellowTipsShowing = false;
            mUserCheckServicePresenter.doCheckServiceKnow();
        }
    }

    @Override
    public void doCheckServiceKnowSuccess() {
    }

    @Override
    public void showOrderStat(List<OrderStatResponse> datas) {
        // The stat cells come from ListUtil.getData with type 3; notifyDataSetChanged does not add
        // them to list, so they appear when the next search result or network error rebuilds it.
        orderStatList.clear();
        orderStatList.addAll(ListUtil.getData(datas, 3));
        mAdapter.notifyDataSetChanged();
    }
}
