/*
 * Shows the user's bill overview: an overall income total, the first listed month's net income,
 * and a paged list of monthly bills fetched through the injected presenter. autoRefresh leads to
 * requestData(true), and the presenter answers through setBillData or showError. mPage and
 * isRefresh carry the request's kind into the handling of its reply. Tapping a month opens
 * MonthBillActivity with that month's date string and id, and the top-right entry opens
 * AccountBindingActivity.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.MyBillItemView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.MyBillResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.MyBillContract;
import com.zalnenor.tjxs.presenter.impl.MyBillPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

public class MyBillActivity extends BaseActivity implements MyBillContract.View {

    @BindView(R.id.rcv_my_bill) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_my_bill) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_income_sum) TextView tvIncomeSum;
    @BindView(R.id.tv_income_month_title) TextView tvIncomeMonthTitle;
    @BindView(R.id.tv_income_month) TextView tvIncomeMonth;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    /**
     * Filled in initInject and attached there as the view; detached in onDestroyActivity.
     */
    @Inject MyBillPresenterImpl mMyBillPresenter;

    private RVAdapter<MyBillResponse.DataBean> mAdapter;
    /**
     * Zero-based index of the last requested page: a refresh resets it, a load-more advances it,
     * and a failed load-more steps it back.
     */
    private int mPage = 0;
    /**
     * Set by requestData and read when the reply arrives to choose replace or append and which
     * animation to finish.
     */
    private boolean isRefresh = true;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyBillActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mMyBillPresenter.attachView(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.mb_my_bill));
        // Label for the top-right entry, which onViewClicked routes to AccountBindingActivity.
        tvTopRight.setText("银行卡");
        setTargetView(mRecyclerView);
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMyBillPresenter.detachView();
    }

    /**
     * Both ids share one handler, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.tv_top_back,R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                AccountBindingActivity.start(MyBillActivity.this);
                break;
            case R.id.tv_top_back:
                doCommonBack();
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
        mAdapter = new RVAdapter<>(new MyBillItemView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                MyBillResponse.DataBean data=mAdapter.getData(position);
                // Passes the month's yyyyMM string and the bill id, the two extras
                // MonthBillActivity.start expects.
                MonthBillActivity.start(MyBillActivity.this,data.getDateStr(),data.getId());

            }
        });
    }

    /**
     * Example: a refresh requests page 0 and each load-more after it requests the next page, 1, 2
     * and so on, until a refresh resets it.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mMyBillPresenter.getMyBill(mPage);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setRecyclerData(MyBillResponse data) {
        if (data == null) {
            tvIncomeSum.setText("0.00");
            tvIncomeMonthTitle.setText("月收入");
            tvIncomeMonth.setText("0.00");
            showEmptyError();
        } else {
            if (data.getParent() != null) {
                tvIncomeSum.setText(StringUtil.formatPrice(data.getParent().getTotalAmount()));
            }
            if (data.getPage() == null || data.getPage().getData().size() == 0) {
                tvIncomeMonthTitle.setText("月收入");
                tvIncomeMonth.setText("0.00");
                showEmptyError();
            } else {
                showContent();
                // The month header takes the first row of a refresh response only, so a load-more
                // page leaves it as it is.
                if (isRefresh) {
                    MyBillResponse.DataBean firstData = data.getPage().getData().get(0);
                    // The yyyyMM date string is cut down to its MM part for the month title.
                    tvIncomeMonthTitle.setText(String.format("%s月收入",
                            DateUtil.string2String(firstData.getDateStr(), "yyyyMM", "MM")));
                    // Net income is income minus expenses: 1500 in and 200 out passes 1300 to
                    // formatPrice.
                    tvIncomeMonth.setText(StringUtil.formatPrice(
                            firstData.getTotalIncomeAmount() - firstData.getTotalExpensesAmount()));
                }
                if (isRefresh) {
                    mAdapter.setDatas(data.getPage().getData());
                } else {
                    mAdapter.addData(data.getPage().getData());
                }
                // Load-more stays on only while fewer months are shown than the server's total: 10
                // of 12 keeps it on, 12 of 12 turns it off.
                mRefreshLayout.setEnableLoadMore(
                        mAdapter.getDatas().size() < data.getPage().getTotal());
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            // Undoes the increment from requestData so a retried load-more asks for the same page
            // again.
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        // Only a network error from the bill home endpoint switches to the network-error view;
        // TextUtils.equals also takes a null url without throwing.
        if (TextUtils.equals(e.getUrl(), "/bill/eng/homeV2")
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @Override
    public void setBillData(MyBillResponse data) {
        // Stops the spinner before the data is applied, so it ends on the empty path too.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(data);
    }
}
