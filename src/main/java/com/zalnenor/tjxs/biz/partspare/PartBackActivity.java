/*
 * Lists the user's part-return orders in a paged pull-to-refresh list, filtered by one of four
 * status tabs and an optional search keyword. Tab clicks and search results change status or
 * keyword and then trigger a refresh. A refresh resets page to 0 and load-more advances it; each
 * request sends the current keyword, status and page to the presenter. Results come back through
 * setData or showError, which read isRefresh to decide whether to replace or append rows and
 * whether to roll back the page. The activity registers on the event bus in initInject and
 * unregisters on destroy, so search and return events can reload the list.
 */
package com.zalnenor.tjxs.biz.partspare;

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
import com.zalnenor.tjxs.biz.partspare.adapter.PartBackItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.PartReturnEvent;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.model.response.PartBackResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartBackContract;
import com.zalnenor.tjxs.presenter.impl.PartBackPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件归还
 */
public class PartBackActivity extends BaseActivity implements PartBackContract.View {
    @Inject
    PartBackPresenterImpl mPartBackPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private RVAdapter<PBPreviewResponse> mAdapter;
    /**
     * Zero-based page of the latest request; advanced by requestData and rolled back by showError.
     */
    private int page;
    /**
     * Set by the latest requestData and read by setData and showError, so each response is handled
     * as the kind of request that produced it.
     */
    private boolean isRefresh;
    /**
     * Selected tab code, one of 1, 11, 31 or 51 as set in onViewClicked and initRefresh; sent with
     * each request and read by switchStatus and item clicks.
     */
    private int status;
    /**
     * Search filter from the search screen; it is null until a search event arrives and is passed
     * as-is to the presenter and as the default text of the next search.
     */
    private String keyword;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PartBackActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_back;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPartBackPresenter.attachView(this);
        // Matched by eventUnRegister in onDestroyActivity.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.pb_list_title);
        tvBottom.setText(R.string.pb_list_bottom);
        ViewUtil.setRightIcon(tvTopRight, R.drawable.ver_exam_search);
        initRecyclerView();
        initRefresh();
        setTargetView(mRecyclerView);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartBackPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_submit, R.id.tv_check,
            R.id.tv_wait, R.id.tv_done, R.id.fl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                BaseSearchParam param = new BaseSearchParam();
                param.setHintStr("注:请输入归还单ID");
                // Superior 13 tags this search so onSearchEvent can ignore results meant for other
                // screens; the current keyword is prefilled.
                param.setSuperior(13);
                param.setDefaultStr(keyword);
                param.setShowHistory(true);
                BaseSearchActivity.start(this, param);
                break;
            case R.id.fl_bottom:
                PartBackChooseActivity.start(this);
                break;
            case R.id.tv_submit:
                // Each tab sets status before autoRefresh so the triggered request uses the new
                // filter, and switchStatus then updates the highlighted tab.
                status = 1;
                mRefreshLayout.autoRefresh();
                switchStatus();
                break;
            case R.id.tv_check:
                status = 11;
                mRefreshLayout.autoRefresh();
                switchStatus();
                break;
            case R.id.tv_wait:
                status = 31;
                mRefreshLayout.autoRefresh();
                switchStatus();
                break;
            case R.id.tv_done:
                status = 51;
                mRefreshLayout.autoRefresh();
                switchStatus();
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new PartBackItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Rows on tab 1 open with the whole item and false; rows on the other tabs pass
                // only the id and true.
                if (status == 1) {
                    PartBackDetActivity.start(PartBackActivity.this, mAdapter.getData(position), false);
                } else {
                    PartBackDetActivity.start(PartBackActivity.this, mAdapter.getData(position).getId(), true);
                }
            }
        });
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
        // Starts on tab 1 and loads the first page only after the listener is set, so the refresh
        // reaches requestData.
        status = 1;
        switchStatus();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Highlights the one tab matching status; any other value leaves the selection unchanged.
     */
    private void switchStatus() {
        switch (status) {
            case 1:
                tvSubmit.setSelected(true);
                tvCheck.setSelected(false);
                tvWait.setSelected(false);
                tvDone.setSelected(false);
                break;
            case 11:
                tvSubmit.setSelected(false);
                tvCheck.setSelected(true);
                tvWait.setSelected(false);
                tvDone.setSelected(false);
                break;
            case 31:
                tvSubmit.setSelected(false);
                tvCheck.setSelected(false);
                tvWait.setSelected(true);
                tvDone.setSelected(false);
                break;
            case 51:
                tvSubmit.setSelected(false);
                tvCheck.setSelected(false);
                tvWait.setSelected(false);
                tvDone.setSelected(true);
                break;
        }
    }


    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts from page 0; load-more asks for the next page, so after pages 0 and 1
        // it asks for page 2.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        mPartBackPresenter.getData(keyword, status, page);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load-more undoes the increment so the retry asks for the same page. For
        // example, page 2 fails, page returns to 1, and the next load-more requests 2 again.
        if (!isRefresh) {
            page--;
        }
        // Only a network error on the search request switches to the empty state; other errors
        // just end the refresh and roll back the page.
        if (e.getUrl().equals("/order/part/return/search") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showEmptyError();
        }
    }


    @Override
    public void setData(PartBackResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A null response or a total of 0 shows 0 and the empty state.
        if (response == null || response.getTotal() == 0) {
            tvTotal.setText(getString(R.string.pb_total, 0));
            showEmptyError();
        } else {
            showContent();
            tvTotal.setText(getString(R.string.pb_total, response.getTotal()));
            // A refresh replaces the rows; load-more appends the new page.
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Load-more stays on only while fewer rows are held than the server total: 20 of 25
            // keeps it on, and 25 of 25 turns it off.
            mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
        }
    }

    @Subscribe
    public void onSearchEvent(CommonSearchEvent event) {
        // Only results from the search started at the ll_top_right click, tagged 13, set the
        // keyword and reload from page 0.
        if (event.getSuperior() == 13) {
            keyword = event.getValue();
            mRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPartReturnEvent(PartReturnEvent event) {
        mRefreshLayout.autoRefresh();
    }
}
