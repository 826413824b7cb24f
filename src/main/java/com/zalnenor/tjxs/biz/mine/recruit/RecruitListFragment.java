/*
 * Shows one paged list of recruit entries for the id passed in its arguments, using a
 * SmartRefreshLayout around a RecyclerView. Pull-to-refresh and load-more both go through
 * requestData, which sets the page and the isRefresh flag before asking the presenter. The
 * presenter answers through showList or showError. Both read that same flag to decide whether to
 * replace or append rows and which refresh animation to end. A RecruitJoinedEvent from the event
 * bus starts a fresh reload from page 0.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.recruit.adapter.RecruitDataView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.RecruitJoinedEvent;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RecruitListContract;
import com.zalnenor.tjxs.presenter.impl.RecruitListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitListFragment extends BaseFragment implements RecruitListContract.View {

    @Inject
    RecruitListPresenterImpl mRecruitListPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * Tells whether the request in flight is a refresh (true) or a load-more (false). requestData
     * sets it before each presenter call, and showList and showError read it, so the two must stay
     * paired.
     */
    private boolean isRefresh = true;
    private int mId;
    /**
     * Zero-based page index sent to the presenter: a refresh resets it to 0 and each load-more
     * adds one, so a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    private int mPage;
    private RVAdapter<RecruitListResponse.DataBean> mAdapter;

    /**
     * Keeps the list id in the arguments Bundle under "id" so it survives fragment recreation;
     * initEventAndData reads it back and falls back to 0 if it is missing.
     */
    public static RecruitListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        RecruitListFragment fragment = new RecruitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_project_recruit;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registers with the event bus so onRecruitJoinedEvent is delivered; onDestroyFragment
        // unregisters it again.
        TjxsLib.eventRegister(this);
        getFragmentComponent().inject(this);
        // The view is attached before any request is made so presenter callbacks can reach this
        // fragment.
        mRecruitListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        mId = getArguments() != null ? getArguments().getInt("id", 0) : 0;
        setTargetView(mRecyclerview);
        initView();
        // Starts the first load through the refresh listener, so initView must have set that
        // listener first or this refresh would request nothing.
        mRefreshlayout.autoRefresh();
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
        mRecruitListPresenter.detachView();
    }

    private void initView() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestData(false);
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RVAdapter<>(new RecruitDataView(getActivity()));
        mRecyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                RecruitListResponse.DataBean dataBean = mAdapter.getData(position);
                RecruitDetActivity.start(getActivity(), dataBean);
            }
        });
    }

    private void requestData(boolean flag) {
        isRefresh = flag;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mRecruitListPresenter.getList(null, mId, mPage);
    }


    private void setRecyclerData(RecruitListResponse data) {
        if (data != null) {
            // Only an empty first page counts as an empty list. An empty load-more page falls
            // through, appends nothing and leaves the total check below to decide about load-more.
            if (isRefresh && data.getData().size() == 0) {
                showEmptyError();
                // With no rows there is nothing further to page to, so load-more is turned off.
                mRefreshlayout.setEnableLoadMore(false);
                return;
            } else {
                showContent();
            }

            if (isRefresh) {
                mAdapter.setDatas(data.getData());
            } else {
                mAdapter.addData(data.getData());
            }

            // Load-more stays on while fewer rows are shown than the server total. With 20 rows
            // and a total of 25 it stays on; once a further page brings the count to 25 it turns
            // off.
            mRefreshlayout.setEnableLoadMore(mAdapter.getDatas().size() < data.getTotal());
        }
    }

    @Override
    public void showList(RecruitListResponse data) {
        // Ends either the pull-down or the load-more animation, chosen by isRefresh, before the
        // data is applied.
        ViewUtil.setRefreshComplete(mRefreshlayout, isRefresh);
        setRecyclerData(data);
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshlayout, isRefresh);
        // A failed load-more steps the page back so the next load-more asks for the same page
        // again; a failed refresh keeps page 0.
        if (!isRefresh) {
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());

        // Only a network error swaps in the network error view and disables load-more; every error
        // still shows its message as a toast first.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            mRefreshlayout.setEnableLoadMore(false);
        }
    }

    /**
     * Runs on the main thread so it can touch the refresh layout, and reloads the list from page 0
     * whenever a RecruitJoinedEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecruitJoinedEvent(RecruitJoinedEvent event) {
        mRefreshlayout.autoRefresh();
    }
}
