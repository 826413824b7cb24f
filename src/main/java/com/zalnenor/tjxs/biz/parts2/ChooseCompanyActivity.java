/*
 * Lists companies page by page and lets the user pick one, forwarding the order number and use
 * value it was started with to PartChooseActivity together with the chosen company id.
 * Pull-to-refresh and load-more both go through requestData. requestData sets the page and the
 * isRefresh flag, which setEntData and showError read afterwards to choose between replacing and
 * appending, and between finishing a refresh or a load-more. A search screen opened from the
 * toolbar reports back through a CommonSearchEvent tagged 12, which reloads from page 0 with the
 * new keyword.
 */
package com.zalnenor.tjxs.biz.parts2;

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
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.common.BaseSearchParam;
import com.zalnenor.tjxs.biz.parts2.adapter.CompanyItem;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.model.response.EntResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ChooseCompanyContract;
import com.zalnenor.tjxs.presenter.impl.ChooseCompanyPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择分公司
 */

public class ChooseCompanyActivity extends BaseActivity implements ChooseCompanyContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Inject
    ChooseCompanyPresenterImpl mChooseCompanyPresenter;
    private RVAdapter<EntResponse.DataBean> mAdapter;
    /**
     * Set by requestData and read by the result callbacks to tell a reload from a load-more.
     */
    private boolean isRefresh;
    /**
     * Zero-based page sent to the presenter: reset on reload, advanced on load-more, and stepped
     * back when a load-more fails.
     */
    private int page;
    /**
     * Search filter, set by a search event and cleared by pull-to-refresh.
     */
    private String keyword;
    /**
     * Both values come from the start extras and are forwarded unchanged to PartChooseActivity.
     */
    private long orderNo;
    private int use;

    /**
     * The extras are read back in initEventAndData, where a missing one defaults to 0.
     */
    public static void start(Activity context, long orderNo, int use) {
        Intent starter = new Intent(context, ChooseCompanyActivity.class);
        starter.putExtra("orderNo", orderNo);
        starter.putExtra("use", use);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_choose_company;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mChooseCompanyPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        ViewUtil.setRightIcon(tvTopRight, R.drawable.ver_exam_search);
        tvTopTitle.setText(R.string.ps_company_title);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        use = getIntent().getIntExtra("use", 0);
        initRecyclerView();
        initRefresh();
        setTargetView(mRecyclerView);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A manual pull drops any search keyword, so a refresh shows the unfiltered list.
                keyword = "";
                requestData(true);
            }
        });
        // Fires onRefresh for the first load, so the list starts at page 0 with no keyword.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Pages advance one per load-more. After page 0, two load-mores request pages 1 and 2, and a
     * refresh goes back to 0.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page += 1;
        }
        mChooseCompanyPresenter.getEntData(keyword, page);
    }

    private void initRecyclerView() {
        mAdapter = new RVAdapter<EntResponse.DataBean>(new CompanyItem());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                //选择备件
                PartChooseActivity.start(ChooseCompanyActivity.this, orderNo, mAdapter.getData(position).getId(), use);
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mChooseCompanyPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        if (!isRefresh) {
            // Undoes the increment of a failed load-more so a retry asks for the same page: if
            // page 2 fails, page returns to 1 and the next load-more requests 2 again.
            page -= 1;
        }
        // Finishes whichever indicator, refresh or load-more, matches the failed request.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                BaseSearchParam param = new BaseSearchParam();
                // Tags this search with 12 so that onSearchEvent ignores events carrying any other
                // value.
                param.setSuperior(12);
                param.setHintStr(getString(R.string.ps_company_cTips));
                param.setShowHistory(true);
                BaseSearchActivity.start(this, param);
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;

        }
    }

    @Override
    public void setEntData(EntResponse response) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A null response or an empty page shows the empty view.
        if (response == null || response.getData().size() == 0) {
            showEmptyError();
        } else {
            showContent();
            // A reload replaces the list; a load-more appends to it.
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Load-more stays enabled while fewer items are shown than the reported total: 20 of
            // 45 keeps it on, and 45 of 45 turns it off.
            mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
        }
    }

    @Subscribe
    public void onSearchEvent(CommonSearchEvent event) {
        // Acts only on the value 12 set on the search param in onViewClicked.
        if (event.getSuperior() == 12) {
            keyword = event.getValue();
            showLoadingDialog();
            // A new search starts again at page 0.
            requestData(true);
        }
    }
}
