/*
 * Lists parts awaiting verification, with a horizontal row of status tabs above a paged list.
 * Refresh and load-more both go through requestData, which resets or advances page. When no tabs
 * are loaded yet, it fetches statuses first, and setStatusData selects tab 0 and makes the list
 * request. Otherwise it requests the list directly using the current status, keyword and filter.
 * setListData replaces or appends rows and toggles load-more, and showError rolls back a failed
 * page step. Search, filter, verify and order-detail events change the shared page, status,
 * keyword or filter state and then trigger autoRefresh.
 */
package com.zalnenor.tjxs.biz.parts;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.parts.adapter.PartCheckListItem;
import com.zalnenor.tjxs.biz.parts.adapter.PartTabItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.OpenDrawEvent;
import com.zalnenor.tjxs.event.OrderDetPartCheckEvent;
import com.zalnenor.tjxs.event.PartFilterEvent;
import com.zalnenor.tjxs.event.PartVerifyEvent;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartCheckContract;
import com.zalnenor.tjxs.presenter.impl.PartCheckPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.LazyLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件待审批
 */

public class PartFragment extends LazyLoadFragment implements PartCheckContract.View {
    @Inject
    PartCheckPresenterImpl mPartCheckPresenterImpl;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the status tabs; its single chosen position marks the selected tab.
     */
    private RVAdapter<PartVerityStatusBean> mTabAdapter;
    private RVAdapter<PartVerifyListBean.DataBean> mListAdapter;
    /**
     * Set to 0 on refresh, incremented on load-more and decremented when a load-more fails. For
     * example, page 2 becomes 3 on load-more and returns to 2 if that request errors.
     */
    private int page;
    /**
     * Value of the selected tab. 0 means none has been chosen yet, and requestData then fills it
     * from the chosen tab.
     */
    private int status;
    /**
     * Mode of the latest request; callbacks use it to choose between replacing and appending rows
     * and to finish the right refresh state.
     */
    private boolean isRefresh;
    /**
     * Last filter received. While it is null, list requests send zero ids, an empty service id
     * list and sort 0.
     */
    private PartFilterEvent event;
    /**
     * Set only by search events with superior 8; it stays null until the first search.
     */
    private String keyword;

    @Override
    protected int setContentView() {
        return R.layout.fragment_part;
    }

    @Override
    protected void initInject() {
        // Injection must come before attachView, which needs the presenter field filled.
        getFragmentComponent().inject(this);
        mPartCheckPresenterImpl.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    protected void initView() {
        initTypeRecyclerView();
        initList();
        initRefresh();
        setTargetView(rvList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPartCheckPresenterImpl.detachView();
        TjxsLib.eventUnRegister(this);
    }

    private void initRefresh() {
        // Both gestures go through requestData, which shares page and isRefresh with the
        // callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(manager);
        mTabAdapter = new RVAdapter<>(new PartTabItem());
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Tab taps are ignored while a refresh or load-more is in progress, so status
                // cannot change under a pending request.
                if (mRefreshLayout.getState() == RefreshState.None) {
                    mTabAdapter.setSingleChosenPosition(position);
                    mTabAdapter.notifyDataSetChanged();
                    // status is set before autoRefresh so the triggered refresh requests the newly
                    // chosen tab.
                    status = mTabAdapter.getDatas().get(position).getValue();
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initTypeRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter = new RVAdapter<>(new PartCheckListItem(mContext));
        rvList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Opens the check detail for the tapped row using its apply id and row id.
                PartVerifyListBean.DataBean dataBean = mListAdapter.getDatas().get(position);
                PartCheckDtlActivity.start(getActivity(), dataBean.getApplyId(), dataBean.getId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load starts the same refresh path that a user pull does.
        mRefreshLayout.autoRefresh();
    }

    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        // With no tabs, only the status request goes out; the matching list request is then made
        // by setStatusData, so the branch below is skipped.
        if (mTabAdapter.getDatas() == null ||
                mTabAdapter.getDatas().size() == 0) {
            mPartCheckPresenterImpl.getPartStatus();
        }

        if (mTabAdapter.getDatas() != null &&
                mTabAdapter.getDatas().size() > 0) {
            if (status == 0) {
                // Math.max turns an unset chosen position of -1 into tab 0.
                status = mTabAdapter.getDatas().get(Math.max(0, mTabAdapter.getSingleChosenPosition())).getValue();
            }
            if (event == null) {
                mPartCheckPresenterImpl.getPartList(keyword, status, 0, 0, 0
                        , new ArrayList<Long>(), 0, page);
            } else {
                mPartCheckPresenterImpl.getPartList(keyword, status, event.getMajorId()
                        , event.getMinorId(), event.getDeviceTypeId(),
                        event.getServiceIds(), event.getSort(), page);
            }
        }

    }

    @OnClick({R.id.iv_search, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                BaseSearchParam param = new BaseSearchParam();
                // Superior 8 is the tag onSearchEvent checks, and the current keyword is
                // prefilled.
                param.setSuperior(8);
                param.setDefaultStr(keyword);
                param.setHintStr(getString(R.string.pc_search_hint));
                BaseSearchActivity.start(getActivity(), param);
                break;
            case R.id.iv_filter:
                OpenDrawEvent openDrawEvent = new OpenDrawEvent();
                openDrawEvent.setPart(true);
                TjxsLib.eventPost(openDrawEvent);
                break;
            default:
                break;
        }

    }

    @Override
    public void showError(RxException e) {
        // The network-error view is shown only when this search request fails with a net error and
        // the list is still empty, so rows already loaded stay visible otherwise.
        if ("/order/part/verify/search".equals(e.getUrl())
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && mListAdapter.getDatas().size() == 0) {
            showNetError();
        }
        // Rolls back the page++ of a failed load-more, so a retry asks for the same page.
        if (!isRefresh) {
            page--;
        }
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * An empty or null result shows the empty view and ends the refresh itself, since no list
     * request follows. Otherwise it selects the first tab and requests the list with the current
     * page, which is 0 after a refresh.
     */
    @Override
    public void setStatusData(List<PartVerityStatusBean> statusData) {
        if (statusData == null || statusData.size() == 0) {
            showEmptyError();
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        } else {
            mTabAdapter.setDatas(statusData);
            mTabAdapter.setSingleChosenPosition(0);
            status = statusData.get(0).getValue();
            if (event == null) {
                mPartCheckPresenterImpl.getPartList(keyword, status, 0, 0, 0
                        , new ArrayList<Long>(), 0, page);
            } else {
                mPartCheckPresenterImpl.getPartList(keyword, status, event.getMajorId()
                        , event.getMinorId(), event.getDeviceTypeId(),
                        event.getServiceIds(), event.getSort(), page);
            }
        }
    }

    /**
     * The refresh or load-more indicator is finished first, whatever the result.
     */
    @Override
    public void setListData(PartVerifyListBean bean) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (isRefresh) {
            // Badge counts are updated only on refresh, which is when the page holds the first
            // rows for the current status.
            controlRedPoint(bean);
        }
        if (bean == null) {
            showEmptyError();
            tvTotal.setText(getString(R.string.parts_total, 0));
        } else if ((bean.getData() == null
                || bean.getData().size() == 0) && isRefresh) {
            tvTotal.setText(getString(R.string.parts_total, 0));
            showEmptyError();
        } else {
            // Load-more is turned off once the page index equals the reported total page; for
            // example, total 3 and page 3 disables it.
            if (bean.getTotalPage() == page) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            showContent();
            tvTotal.setText(getString(R.string.parts_total, bean.getTotal()));
            if (isRefresh) {
                mListAdapter.setDatas(bean.getData());
            } else {
                mListAdapter.addData(bean.getData());
            }
        }
    }

    /**
     * Finds the first tab labelled "待核销" or "补寄" whose value equals the current status, and sets
     * its count to the number of rows in this page, or 0 when there is no data. The loop stops at
     * that match, so it changes at most one tab.
     */
    private void controlRedPoint(PartVerifyListBean bean) {
        List<PartVerityStatusBean> partVerityStatusBeans = mTabAdapter.getDatas();
        for (PartVerityStatusBean partVerityStatusBean : partVerityStatusBeans) {
            if (TextUtils.equals("待核销", partVerityStatusBean.getText())
                    || TextUtils.equals("补寄", partVerityStatusBean.getText())) {
                if (partVerityStatusBean.getValue() == status) {
                    if (bean == null || bean.getData() == null) {
                        partVerityStatusBean.setCount(0);
                    } else {
                        partVerityStatusBean.setCount(bean.getData().size());
                    }
                    mTabAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onSearchEvent(CommonSearchEvent event) {
        // Only searches tagged 8, as started from iv_search, set the keyword and refresh.
        if (event.getSuperior() == 8) {
            keyword = event.getValue();
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onPartVerifyEvent(PartVerifyEvent event) {
        // A verify event reloads the list with the current status, keyword and filter.
        mRefreshLayout.autoRefresh();
    }

    @Subscribe
    public void onReceivePartFilterEvent(PartFilterEvent event) {
        // The filter is kept and reused by every later list request until another filter event
        // replaces it.
        this.event = event;
        mRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread because it changes the adapter and refresh state. It selects the tab
     * labelled "待核销" and refreshes the list; if no such tab is loaded, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetPartCheckEvent(OrderDetPartCheckEvent event) {

        if (event == null) return;
        List<PartVerityStatusBean> datas = mTabAdapter.getDatas();
        for (int i = 0, l = datas.size(); i < l; i++) {
            PartVerityStatusBean partVerityStatusBean = datas.get(i);

            if (TextUtils.equals("待核销", partVerityStatusBean.getText())) {
                status = partVerityStatusBean.getValue();
                mTabAdapter.setSingleChosenPosition(i);
                mTabAdapter.notifyDataSetChanged();
                mRefreshLayout.autoRefresh();
                return;
            }
        }
    }
}
