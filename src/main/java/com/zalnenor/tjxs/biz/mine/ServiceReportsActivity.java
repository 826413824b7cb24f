/*
 * Lists service reports page by page, with pull-to-refresh, load-more, a search filter and a tap
 * action that opens PreviewPDFReportActivity with the report's download address. Refresh and
 * load-more both go through requestData, which records the mode in isRefresh and sets page. The
 * presenter answers through onRequestReportsSuccess or showError, and both read that same flag to
 * replace or append rows, or to step page back. Search opens BaseSearchActivity, and results
 * arrive as CommonSearchEvent on the event bus. Only events tagged 14 are taken: they are stored
 * in searchStr and sent with every later request, and each new filter restarts from the first
 * page.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.mine.adapter.ServiceReportItem;
import com.zalnenor.tjxs.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.config.ApiHost;
import com.zalnenor.tjxs.http.model.response.ReportResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ServiceReportsContract;
import com.zalnenor.tjxs.presenter.impl.ServiceReportsPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ServiceReportsActivity extends BaseActivity implements ServiceReportsContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RVAdapter<ReportResponse.DataBean> mAdapter;

    @Inject
    ServiceReportsPresenterImpl mServiceReportsPresenter;

    /**
     * Stays null until a search or a clear sets it, so the first request passes null as the
     * filter.
     */
    private String searchStr;
    private int page;
    /**
     * Mode of the latest request, read by both result callbacks.
     */
    private boolean isRefresh;

    public static void start(Activity from) {
        Intent intent = new Intent(from, ServiceReportsActivity.class);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_reports;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mServiceReportsPresenter.attachView(this);
        // Paired with eventUnRegister in onDestroyActivity. Without this registration,
        // onSearchEvent receives no search results.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.srs_name);

        initRefresh();

        iniRecyclerView();

        setTargetView(mRecyclerView);

        // autoRefresh fires the listener's onRefresh, so the first page is loaded through
        // requestData(true).
        mRefreshLayout.autoRefresh();
    }

    private void iniRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new ServiceReportItem());
        mRecyclerView.setAdapter(mAdapter);
        //点击回调
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                ReportResponse.DataBean dataBean = mAdapter.getData(position);
                String orderNo = dataBean.getOrderNo();
                // Trailing slashes are stripped from the base URL before the download path is
                // appended. For example, a base ending in "/api//" becomes "/api" followed by the
                // path and the orderNo query, with the order number added as given.
                String url = ApiHost.getBaseUrl().replaceAll("/+$", "") + ApiHost.REPORT_DOWNLOAD + "?orderNo=" + orderNo;
                PreviewPDFReportActivity.startForDownload(ServiceReportsActivity.this, url);
            }
        });
    }


    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestData(false);
            }
        });
    }

    /**
     * Refresh restarts at page 0, and load-more advances one page. On failure, showError steps it
     * back. For example, with pages 0 and 1 loaded, a failed load-more requests 2 and leaves page
     * at 1, so the next attempt asks for 2 again.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        mServiceReportsPresenter.getReports(searchStr, page);
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mServiceReportsPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            page--;
        }
        // The full-screen network error replaces the list only for a network failure of the search
        // request while no rows are shown. Otherwise the toast is the only feedback and existing
        // rows stay.
        if (TextUtils.equals(e.getUrl(), "/order/sr/search") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            if (mAdapter.getDatas().size() == 0) {
                showNetError();
            }
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_search, R.id.fl_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.fl_clear_search:
                // Clearing sets the filter to an empty string rather than null and reloads from
                // the first page.
                searchStr = "";
                tvSearch.setText(searchStr);
                fl_clear_search.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
                break;

            case R.id.tv_search:
                BaseSearchParam baseSearchParam = new BaseSearchParam();
                baseSearchParam.setHintStr(getString(R.string.srs_search_tips));
                /**
                 * 14 服务报告
                 */
                baseSearchParam.setSuperior(14);
                // The current filter becomes the search box's starting text. The tag 14 set above
                // is what onSearchEvent matches before it accepts the result.
                baseSearchParam.setDefaultStr(searchStr);
                BaseSearchActivity.start(this, baseSearchParam);
                break;
        }
    }

    @Override
    public void onRequestReportsSuccess(ReportResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A null response, or an empty first page, shows the empty state. An empty later page
        // falls through, appends nothing and turns load-more off only if the row count has reached
        // the total.
        if (response == null || (isRefresh && response.getData().size() == 0)) {
            showEmptyError();
        } else {
            showContent();
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Load-more stays enabled while fewer rows are held than the server total. For
            // example, with a total of 25, 20 rows shown allows another page and 25 rows shown
            // disables it.
            mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
        }
    }

    /**
     * 搜索结果回调
     */
    @Subscribe
    public void onSearchEvent(CommonSearchEvent event) {
        //只有自己接收

        if (event.getSuperior() == 14) {
            // Surrounding spaces are trimmed, so a blank search acts like clearing: the clear
            // button hides and the list reloads with an empty filter.
            searchStr = event.getValue().trim();
            tvSearch.setText(searchStr);
            if (!TextUtils.isEmpty(searchStr)) {
                fl_clear_search.setVisibility(View.VISIBLE);
            } else {
                fl_clear_search.setVisibility(View.GONE);
            }
            mRefreshLayout.autoRefresh();
        }
    }
}
