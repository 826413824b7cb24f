/*
 * Shows one lazily loaded page of tickets for the status passed in its arguments, with
 * pull-to-refresh and paged load-more. lazyLoad reads the status and starts a refresh. requestData
 * sets the page and isRefresh before calling the presenter, and setTicketsList or showError handle
 * the reply using that flag. Rows build up in recyclerData, the one list shared with the adapter,
 * and a refresh clears it before new rows are added.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.mine.adapter.TicketsAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.RedTicketResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TicketContract;
import com.zalnenor.tjxs.presenter.impl.TicketPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.widget.LazyLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 优惠券列表
 *
 */

public class TicketFragment extends LazyLoadFragment implements
        TicketContract.View{

    @Inject TicketPresenterImpl mTicketPresenterImpl;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout) SmartRefreshLayout mRefreshLayout;
    /**
     * Set in lazyLoad before the first refresh, which sends it with every list request.
     */
    private long status;
    /**
     * The same list is handed to the adapter; its size decides when the empty view shows and
     * whether a network error may replace the content.
     */
    private List<BaseRecyclerData> recyclerData;
    private TicketsAdapter adapter;
    private boolean isRefresh;
    /**
     * Zero-based page sent to the presenter: reset to 0 on refresh and advanced by one on each
     * load-more.
     */
    private int page;

    public static TicketFragment newInstance(long status) {
        TicketFragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        args.putLong("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_ticket;
    }


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
        mTicketPresenterImpl.attachView(this);

    }

    @Override
    protected void initView() {
        initRefresh();
        initRecyclerView();
        setTargetView(mRecyclerView);
    }

    @Override
    protected void lazyLoad() {
        // The status must be read before autoRefresh, because the refresh callback sends it with
        // the request.
        status = getArguments().getLong("status");
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTicketPresenterImpl.detachView();
    }

    private void initRefresh(){
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestData(true);
            }
        });
    }

    private void initRecyclerView(){
        recyclerData = new ArrayList<>();
        adapter = new TicketsAdapter(getActivity(),recyclerData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        mTicketPresenterImpl.getTicketsListData(status,page);
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load-more steps back one page, so if page 3 fails it returns to 2 and the next
        // load-more asks for 3 again. The page > 0 check keeps it from going below zero.
        if (!isRefresh && page > 0) {
            page--;
        }
        // The network error view replaces the list only for the ticket list request, and only when
        // no rows are shown yet. Otherwise the existing rows stay and just the toast appears.
        if (e.getUrl().contains("/act/ticket/tickets") && recyclerData.size() == 0) {
            if(e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
                showNetError();
            }
        }
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setTicketsList(RedTicketResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout,isRefresh);
        if (response!=null){
            if (isRefresh){
                // A refresh turns load-more back on, since an earlier last page may have turned it
                // off, and then clears the old rows.
                mRefreshLayout.setEnableLoadMore(true);
                recyclerData.clear();
            }
            // ListUtil.getData turns the response items into BaseRecyclerData rows, which are
            // appended to the shared list.
            List<BaseRecyclerData> baseData = ListUtil.getData(response.getData());
            recyclerData.addAll(baseData);
            // Checks the whole list rather than the new page, so an empty load-more page keeps the
            // existing rows on screen.
            if (recyclerData.size() == 0) {
                showEmptyError();
            } else {
                showContent();
                adapter.setData(recyclerData);
            }
            // 判断是否是最后一页
            if ((response.getTotalPage() - 1L) <= page) {
                // Load-more turns off once the requested page is the last one. With a total page
                // count of 3 and page 2, 3 - 1 = 2 <= 2 disables it; with page 1 it stays on.
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

}
