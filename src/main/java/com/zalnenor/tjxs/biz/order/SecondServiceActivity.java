/*
 * Lists the second-visit applications of one order page by page and lets the user start a new
 * application. A pull-to-refresh layout drives the loading: a refresh resets page to 0 and
 * replaces the adapter data, and a load-more asks for the next page and appends it. The isRefresh
 * flag records which kind of request is in flight, so the success and error callbacks can end the
 * matching animation. The apply button calls secSerApplyEnable, and when the presenter answers
 * with gotoApply the application screen opens. The success event from that screen triggers a full
 * reload.
 */
package com.zalnenor.tjxs.biz.order;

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
import com.zalnenor.tjxs.biz.order.adapter.SecondServiceItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.ApplySecResponse;
import com.zalnenor.tjxs.http.model.response.SecSerListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.SecondServiceContract;
import com.zalnenor.tjxs.presenter.impl.SecondServicePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SecondServiceActivity extends BaseActivity implements SecondServiceContract.View{

    private long orderNo;
    /**
     * Index of the last page loaded. It is 0 after a refresh and advances only when a load-more
     * succeeds.
     */
    private int page;
    /**
     * Set by every request, so a later request overwrites it and the callbacks see the kind of the
     * latest request.
     */
    private boolean isRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    private RVAdapter<SecSerListResponse.DataBean> rvAdapter;
    @Inject
    SecondServicePresenterImpl mSecondServicePresenter;

    /**
     * isInService decides whether the apply action area is shown.
     */
    public static void start(Activity activity, long orderNo, boolean isInService) {
        Intent intent = new Intent(activity, SecondServiceActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isInService", isInService);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_second_service;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mSecondServicePresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.sa_title);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        boolean isInService = getIntent().getBooleanExtra("isInService", false);
        flAction.setVisibility(isInService ? View.VISIBLE : View.GONE);
        initRecyclerView();
        initRefresh();
        // The first load is started by autoRefresh inside initRefresh, not by a direct request.
        setTargetView(mRecyclerView);
    }

    /**
     * A new intent for an instance that is already running reloads the list from page 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mRefreshLayout.autoRefresh();
    }

    private void initRefresh() {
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
        mRefreshLayout.autoRefresh();
    }

    /**
     * With page at 2, a load-more requests page 3, and page becomes 3 only on success, so a failed
     * load-more asks for the same page again. A refresh always requests page 0.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        }
        mSecondServicePresenter.getApplySecSerList(orderNo, isRefresh ? page : page + 1);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new RVAdapter<>(new SecondServiceItem(this));
        mRecyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mSecondServicePresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Ends the refresh or load-more animation on failure too, so the layout is not left
        // spinning.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(e.getMessage());
        // Only a network failure on the search request shows the net error page.
        if (TextUtils.equals("/order/multiVisit/apply/search", e.getUrl())
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_apply:
                showLoadingDialog();
                mSecondServicePresenter.secSerApplyEnable(orderNo);
                break;
        }
    }

    @Override
    public void getApplySecSerListSuccess(SecSerListResponse secSerData) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // An empty first page shows the empty state. An empty load-more page instead appends
        // nothing and still updates the load-more switch.
        if (isRefresh && (secSerData == null || secSerData.getData().size() == 0)) {
            showEmptyError();
        } else {
            showContent();
            if (isRefresh) {
                rvAdapter.setDatas(secSerData.getData());
            } else {
                rvAdapter.addData(secSerData.getData());
                page++;
            }
            // Load-more stays enabled while fewer rows are held than the server total. For a total
            // of 25, it stays on with 20 rows shown and turns off at 25.
            mRefreshLayout.setEnableLoadMore(rvAdapter.getDatas().size() < secSerData.getTotal());
        }
    }

    @Override
    public void gotoApply() {
        dismissLoadingDialog();
        AppealSecSerActivity.start(this, orderNo);
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     * autoRefresh reloads from page 0 after a successful application.
     */
    @Subscribe
    public void onAppealSuccessEvent(ApplySecResponse applySecResponse) {
        mRefreshLayout.autoRefresh();
    }
}
