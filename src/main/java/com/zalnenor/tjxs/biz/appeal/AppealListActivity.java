/*
 * Lists appeals filtered by a status chosen from a horizontal tab strip, loaded page by page
 * through pull-to-refresh and load-more. The presenter first supplies the tabs. Each refresh or
 * load-more then calls getComplainList with the current status and page, and onComplainList and
 * showError report back. The isRefresh flag, set before every request, tells those callbacks
 * whether to replace or append rows. An empty or failed first page is shown as a single
 * placeholder row. The search icon opens a shared search screen, and the event it posts, when it
 * answers this list, opens appeal search results.
 */
package com.zalnenor.tjxs.biz.appeal;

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
import com.zalnenor.tjxs.biz.appeal.adapter.AppealListContentAdapter;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.order.adapter.OrderTypeAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.model.response.ComplainListResponse;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderEmptyBean;
import com.zalnenor.tjxs.presenter.contract.ComplainListContract;
import com.zalnenor.tjxs.presenter.impl.ComplainListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 申诉管理
 */
public class AppealListActivity extends BaseActivity implements ComplainListContract.View {

    @BindView(R.id.rcv_options)
    RecyclerView rcv_type;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_content)
    RecyclerView rcv_content;

    @Inject
    ComplainListPresenterImpl mComplainListPresenter;

    private OrderTypeAdapter mTypeAdapter;
    /**
     * Status value of the selected tab, sent with every list request; 0 until a tab is picked.
     */
    private int mStatus = 0;
    /**
     * Zero-based page of the last request; a refresh resets it to 0 and a load-more adds one.
     */
    private int mPage = 0;
    /**
     * Kind of the request in flight, read by both callbacks to pick replace or append and to
     * finish the matching animation.
     */
    private boolean isRefresh = true;

    private List<BaseRecyclerData> mTypeData = new ArrayList<>();
    /**
     * Rows of the content list; a refresh clears and refills it, and when it ends up empty
     * checkListSize adds one placeholder row.
     */
    private List<BaseRecyclerData> mContentData = new ArrayList<>();
    private AppealListContentAdapter mContentAdapter;
    /** Set while the search this list opened is up: SearchActivity (superior 5) opens its own results. */
    private boolean mSearching;

    /**
     * AppealDtlActivity.doBack passes false when returning from a newly created appeal.
     */
    public static void start(Activity activity, boolean showAnim) {
        Intent intent = new Intent(activity, AppealListActivity.class);
        activity.startActivity(intent);
        if (showAnim) {
            inOverridePendingTransition(activity);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mComplainListPresenter.attachView(this);
        // Registers for bus events so that onSearchEvent gets search results; onDestroyActivity
        // unregisters.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.appeal_list_title));
        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.my_msg_search);
        initTypeRecyclerView();
        initContentRecyclerView();

        // Only the status tabs are requested here; the list itself loads through the autoRefresh
        // in onResumeActivity.
        mComplainListPresenter.getComplainStatus();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Reloads page 0 each time the screen comes back to the foreground, including on return
        // from the detail screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mComplainListPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                BaseSearchParam param = new BaseSearchParam();
                // Superior 5 marks the search as coming from this list; onSearchEvent checks the
                // same value.
                param.setSuperior(5);
                param.setHintStr(getString(R.string.appeal_search_hint));
                param.setShowHistory(true);
                // Set before opening search so only the event answering this search is handled.
                mSearching = true;
                BaseSearchActivity.start(this,param);
                break;
        }
    }

    private void initTypeRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_type.setLayoutManager(manager);
        mTypeAdapter = new OrderTypeAdapter(this, mTypeData);
        rcv_type.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Tab clicks within 1000 ms of the last one, or while a refresh is opening, are
                // ignored.
                if (ViewUtil.isFastDoubleClick(1000) || mRefreshLayout.getState().isOpening) {
                    return;
                }
                ViewUtil.moveRcvItemToCenter(rcv_type, position);
                switch (view.getId()) {
                    case R.id.tv_btn:
                        mTypeAdapter.setCurrentPos(position);
                        if (bean.getData() instanceof OrderStatusResponse) {
                            // Only tabs whose data is an OrderStatusResponse change the status and
                            // trigger a refresh.
                            mStatus = ((OrderStatusResponse) bean.getData()).getValue();
                            mRefreshLayout.autoRefresh();
                        }
                        break;
                }
            }
        });
    }

    private void initContentRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestContentData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestContentData(false);
            }
        });
        rcv_content.setLayoutManager(new LinearLayoutManager(this));
        mContentAdapter = new AppealListContentAdapter(this, mContentData, false);
        rcv_content.setAdapter(mContentAdapter);
        mContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_sum:
                        ComplainsBean complainsBean = (ComplainsBean) bean.getData();
                        // Passes isCreateAppeal as false, so backing out of the detail screen
                        // returns here.
                        AppealDtlActivity.start(AppealListActivity.this, complainsBean.getComplainNo(), false);
                        break;
                }
            }
        });
    }

    /**
     * Records the request kind before calling the presenter; after a refresh, two load-mores ask
     * for pages 1 and 2. The search keyword is always empty here.
     */
    private void requestContentData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh){
            mPage = 0;
        }else {
            mPage++;
        }
        mComplainListPresenter.getComplainList("",mStatus,mPage);
    }

    /**
     * A non-empty page replaces the rows on refresh or is appended on load-more, and load-more
     * stays enabled only while the response reports more. An empty or missing page clears the list
     * and shows the placeholder on refresh, and changes nothing on load-more.
     */
    private void setContentData(ComplainListResponse response) {
        if (mContentAdapter != null){
            if (response != null && response.getComplains() != null && response.getComplains().size() != 0){
                if (isRefresh){
                    mContentData.clear();
                    mContentData.addAll(ListUtil.getData(response.getComplains(), 1));
                    mContentAdapter.setData(mContentData);
                }else {
                    mContentAdapter.addData(ListUtil.getData(response.getComplains(), 1));
                }
                mRefreshLayout.setEnableLoadMore(response.isMore());
                checkListSize();
            }else {
                if (isRefresh){
                    mContentData.clear();
                    checkListSize();
                }
            }
        }
    }

    /**
     * When the list is empty, adds one placeholder row built from the current status and turns off
     * load-more.
     */
    private void checkListSize() {
        if (mContentData.size() == 0) {
            mContentData.add(new BaseRecyclerData(new OrderEmptyBean(0, mStatus), 2));
            mContentAdapter.setData(mContentData);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load-more rolls mPage back so the next attempt asks for the same page; a failed
        // request for page 3 leaves mPage at 2.
        if (e.getUrl().equals("/complain/complains") && !isRefresh) {
            mPage--;
        }
        // A network error on the list request swaps the rows for a placeholder built with 1, where
        // checkListSize uses 0. Other errors, including a failure of the status request, only show
        // a toast.
        if (e.getUrl().equals("/complain/complains") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {//没有数据
            mContentData.clear();
            mContentData.add(new BaseRecyclerData(new OrderEmptyBean(1, mStatus), 2));
            if (mContentAdapter != null) {
                mContentAdapter.setData(mContentData);
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    @Override
    public void onComplainStatus(List<OrderStatusResponse> status) {
        mTypeData.clear();
        mTypeData.addAll(ListUtil.getData(status));
        mTypeAdapter.setData(mTypeData);
    }

    @Override
    public void onComplainList(ComplainListResponse response) {
        // Stops the refresh or load-more animation that matches the request kind before the rows
        // are filled.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setContentData(response);
    }

    /**
     * The search this list opened posts this event; the query is opened in AppealSearchActivity.
     */
    @Subscribe
    public void onSearchEvent(CommonSearchEvent event){
        // Ignores events from other search sources, or when this list opened no search. It clears
        // the flag so that one search opens its results once.
        if (event.getSuperior() != 5 || !mSearching) return;
        mSearching = false;
        AppealSearchActivity.start(this,event.getValue());
    }
}
