/*
 * Shows one month's bill as a header of income figures above a paged list of order rows, loaded
 * through the injected presenter. start puts the month string and bill id into the intent, and
 * initEventAndData reads them back, sets the title and calls autoRefresh, which reaches
 * requestData(true) through the refresh listener. Each pull or scroll goes from requestData to
 * presenter.getMyBillDetail and back into setMonthData or showError. mPage and isRefresh are
 * shared between the request and its reply, so the reply knows whether to replace or append.
 * Tapping a row opens MonthBillDetActivity with that row's data.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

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
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.MonthBillItemView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.MonthBillContract;
import com.zalnenor.tjxs.presenter.impl.MonthBillPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

public class MonthBillActivity extends BaseActivity implements MonthBillContract.View {
    private static final String EXTRA_DATE = "date";
    private static final String EXTRA_BILL_ID = "bill_id";

    @BindView(R.id.rcv_my_bill) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_my_bill) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.tv_income_sum) TextView tv_income_sum;
    @BindView(R.id.tv_order_amount) TextView tv_order_amount;
    @BindView(R.id.tv_order_subsidy) TextView tv_order_subsidy;
    @BindView(R.id.tv_star) TextView tv_star;
    @BindView(R.id.tv_dispatch) TextView tv_dispatch;
    @BindView(R.id.tv_complete) TextView tv_complete;
    @BindView(R.id.tv_redpacks) TextView tv_redpacks;

    /**
     * Filled in initInject; the presenter holds this activity as its view from attachView until
     * detachView in onDestroyActivity.
     */
    @Inject MonthBillPresenterImpl mMonthBIllPresenter;
    private RVAdapter<MyBillSubResp.DataBean> mAdapter;
    private long mBillId;
    private String mDateStr;
    /**
     * Zero-based index of the last requested page: a refresh resets it to 0, a load-more advances
     * it, and a failed load-more steps it back.
     */
    private int mPage = 0;
    /**
     * Kind of the request in flight, read when the reply arrives to choose replace or append and
     * which refresh animation to finish.
     */
    private boolean isRefresh = true;

    public static void start(Activity activity, String date, long billId) {
        Intent intent = new Intent(activity, MonthBillActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BILL_ID, billId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_month_bill;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Must come after inject, since mMonthBIllPresenter is still null until the component
        // fills it.
        mMonthBIllPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // A missing bill id reads as 0, and getStringExtra gives null when no date extra was
        // supplied.
        mBillId = getIntent().getLongExtra(EXTRA_BILL_ID, 0);
        mDateStr = getIntent().getStringExtra(EXTRA_DATE);
        setTargetView(mRecyclerView);
        // The month arrives as yyyyMM and is shown reformatted as yyyy-MM inside the title
        // pattern.
        tv_top_title.setText(String.format("%s月收入",
                DateUtil.string2String(mDateStr, "yyyyMM", "yyyy-MM")));
        initRecyclerView();
        // autoRefresh fires the listener's onRefresh, so the first page comes through the same
        // path as a pull; initRecyclerView has to run before this line.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with attachView in initInject and releases the presenter's hold on this activity.
        mMonthBIllPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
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
        mAdapter = new RVAdapter<>(new MonthBillItemView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which a refresh replaces and a
                // load-more extends.
                MyBillSubResp.DataBean data=mAdapter.getData(position);
                MonthBillDetActivity.start(MonthBillActivity.this,data);

            }
        });

    }

    /**
     * Example: a refresh requests page 0, and two load-mores after it request pages 1 and 2; any
     * later refresh starts again at 0.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mMonthBIllPresenter.getMyBillDetail(mBillId, mDateStr, mPage);
    }

    /**
     * Shows the empty view when resp is null, or when it lacks a parent summary or page, or the
     * page has no rows; the header figures are still written whenever parent is present.
     */
    private void setRecyclerData(MyBillSubResp resp) {
        if (resp == null) {
            showEmptyError();
        } else {
            if (resp.getParent() != null) {
                MyBillSubResp.ParentBean bean = resp.getParent();
                tv_income_sum.setText(StringUtil.formatPrice(bean.getMonthTotalAmount()));
                tv_order_amount.setText(StringUtil.formatPrice(bean.getOrderAmount()));
                tv_order_subsidy.setText(StringUtil.formatPrice(bean.getIncomeSubsidyAmount()));
                tv_star.setText(StringUtil.formatPrice(bean.getIncomeOrderAddAmount()));
                tv_dispatch.setText(StringUtil.formatPrice(bean.getOrderDispatchSubsidyAmount()));
                tv_complete.setText(StringUtil.formatPrice(bean.getIncomeCompleteTriggerAmount()));
                tv_redpacks.setText(StringUtil.formatPrice(bean.getIncomeAwardTicketAmount()));
            }
            if (resp.getParent() == null || resp.getPage() == null || resp.getPage().getData().size() == 0) {
                showEmptyError();
            } else {
                showContent();
                if (isRefresh) {
                    // setDatas replaces the list, while addData appends the new page after the
                    // rows already shown.
                    mAdapter.setDatas(resp.getPage().getData());
                } else {
                    mAdapter.addData(resp.getPage().getData());
                }
                // Load-more stays on only while fewer rows are shown than the server's total: 20
                // shown of 45 keeps it on, 45 of 45 turns it off.
                mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < resp.getPage().getTotal());
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Finishes whichever animation, refresh or load-more, matches the failed request.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            // Undoes the increment from requestData so the next load-more asks for the same page
            // again: a failed page-3 request leaves mPage at 2.
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        // Only a network failure of this screen's own list endpoint swaps in the network-error
        // view; other failures just show the toast.
        if ("/bill/eng/detail/subListV2".equals(e.getUrl())
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @Override
    public void setMonthData(MyBillSubResp resp) {
        // Stops the spinner first so it ends even when setRecyclerData falls through to the empty
        // view.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(resp);
    }
}
