/*
 * Lists complaints that match a search string, with pull-to-refresh and paging. Each resume starts
 * an automatic refresh. Refresh and load-more both go through requestData, which sets isRefresh
 * and mPage before asking the injected presenter, and the presenter answers through onComplainList
 * or showError. isRefresh is written by requestData and read by the callbacks. It decides whether
 * a response replaces the rows or is appended, and which refresh indicator to stop. An empty
 * refresh or a network error leaves a single empty-state row and turns load-more off.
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
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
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

public class AppealSearchActivity extends BaseActivity implements ComplainListContract.View {

    /**
     * Key for the search text, written by start and read back in initEventAndData.
     */
    private static final String EXTRA_SEARCH_STR = "extra_search_str";
    /**
     * Backing list shared with mAdapter. The refresh and empty-state code rewrite it in place.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();
    private String mSearchStr = "";
    @BindView(R.id.rcv_data) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_data) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_search) TextView tv_search;

    @Inject ComplainListPresenterImpl mComplainListPresenter;

    private AppealListContentAdapter mAdapter;
    private boolean isRefresh = true;
    /**
     * Zero-based page of the last request. A refresh resets it to 0 and each load-more adds one.
     */
    private int mPage = 0;

    public static void start(Activity activity, String searchStr) {
        Intent intent = new Intent(activity, AppealSearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_STR, searchStr);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_search;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mComplainListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // tv_search shows the same text that is later sent with every request.
        mSearchStr = getIntent().getStringExtra(EXTRA_SEARCH_STR);
        tv_search.setText(mSearchStr);
        initRecyclerView();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Because the refresh runs in onResume, the list reloads from page 0 every time the user
        // returns to this screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mComplainListPresenter.detachView();
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Tapping the search text passes the current string to SearchActivity for editing
                // and closes this screen.
                SearchActivity.start(this, 5, mSearchStr);
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                outOverridePendingTransition(this);
                break;
        }
    }

    private void initRecyclerView() {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppealListContentAdapter(this, list, true);
        mRecyclerView.setAdapter(mAdapter);
        // Rows tapped on fl_sum are cast to ComplainsBean, and their complaint number opens the
        // detail screen.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_sum:
                        ComplainsBean complainsBean = (ComplainsBean) bean.getData();
                        AppealDtlActivity.start(AppealSearchActivity.this,
                                complainsBean.getComplainNo(), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        // Sends the search text, 0 and the page. For example, three load-mores after a refresh
        // request page 3.
        mComplainListPresenter.getComplainList(mSearchStr, 0, mPage);
    }

    /**
     * For a non-empty response, a refresh replaces list while a load-more appends through the
     * adapter. Load-more then stays on only if response.isMore() is true. A null or empty response
     * clears the rows only on a refresh, so an empty load-more leaves the shown rows untouched.
     */
    private void setRecyclerData(ComplainListResponse response) {
        if (mAdapter == null) return;
        if (response != null && response.getComplains() != null
                && response.getComplains().size() != 0) {
            if (isRefresh) {
                list.clear();
                list.addAll(ListUtil.getData(response.getComplains(), 1));
                mAdapter.setData(list);
            } else {
                mAdapter.addData(ListUtil.getData(response.getComplains(), 1));
            }
            mRefreshLayout.setEnableLoadMore(response.isMore());
            checkListSize();
        } else {
            if (isRefresh) {
                list.clear();
                checkListSize();
            }
        }
    }

    /**
     * When list is empty, as after a refresh with no matches, this adds one empty-state row built
     * with 0. It also disables load-more, so no page request can follow the placeholder.
     */
    private void checkListSize() {
        if (list.size() == 0) {
            list.add(new BaseRecyclerData(new OrderEmptyBean(0, 0), 2));
            mAdapter.setData(list);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(RxException e) {
        // The matching refresh or load-more indicator is stopped first, whatever the error.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        dismissLoadingDialog();
        switch (e.getUrl()) {
            case "/complain/complains":
                // A failed load-more gives its page back so the next load-more requests it again.
                if (!isRefresh && mPage > 0) mPage--;
                // On a network failure, the rows are replaced by one empty-state row built with 1
                // instead of the 0 used by checkListSize, and load-more is turned off.
                if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                    list.clear();
                    list.add(new BaseRecyclerData(new OrderEmptyBean(1, 0), 2));
                    if (mAdapter != null) mAdapter.setData(list);
                    mRefreshLayout.setEnableLoadMore(false);
                }
                break;
            default:
                // Errors from other requests only show their message as a toast.
                TjxsLib.showToast(e.getMessage());
                break;
        }
    }

    @Override
    public void onComplainStatus(List<OrderStatusResponse> response) {

    }

    @Override
    public void onComplainList(ComplainListResponse response) {
        // The indicator is completed before the rows change, using the same isRefresh that
        // setRecyclerData reads.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }
}
