/*
 * Lists the recruitment projects the user has joined in a RecyclerView that is paged and supports
 * pull-to-refresh, and opens RecruitDetActivity for a tapped item. Both refresh and load-more go
 * through requestData(), which stores the kind of request in isRefresh and sets mPage before it
 * asks RecruitListPresenterImpl for a page. The presenter answers through showList() or
 * showError(). Both read isRefresh to finish the right gesture, and showList() uses it to choose
 * between replacing and appending rows. autoRefresh() starts the first load.
 */
package com.zalnenor.tjxs.biz.mine.recruit;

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
import com.zalnenor.tjxs.biz.mine.recruit.adapter.RecruitDataView;
import com.zalnenor.tjxs.constant.TjxsCodes;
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

public class RecruitJoinedActivity extends BaseActivity implements RecruitListContract.View {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    @Inject
    RecruitListPresenterImpl mRecruitListPresenter;

    private RVAdapter<RecruitListResponse.DataBean> mAdapter;


    /**
     * Holds the page last requested. A refresh resets it to 0, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int mPage;
    /**
     * 是否刷新
     */
    private boolean isRefresh = true;

    public static void start(Activity activity) {
        Intent sIntent = new Intent(activity, RecruitJoinedActivity.class);
        activity.startActivity(sIntent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recruit_joined;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecruitListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("已加入项目");
        // Gives the recycler view to BaseActivity as the target for the
        // showContent/showEmptyError/showNetError state switches used below.
        setTargetView(mRecyclerview);
        initView();
        // Fires the listener's onRefresh(), so the first page is fetched through requestData(true)
        // like any manual refresh.
        mRefreshlayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecruitListPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }


    private void initView() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new RecruitDataView(this));

        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Opens the detail screen with the bean held at the tapped position.
                RecruitDetActivity.start(RecruitJoinedActivity.this
                        , mAdapter.getData(position));
            }
        });
    }

    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            mPage = 0;
        } else {
            // For example, once pages 0 and 1 are loaded, load-more asks for page 2.
            mPage++;
        }
        // Always passes true and null for the first two arguments; only the page number changes.
        mRecruitListPresenter.getList(true, null, mPage);
    }

    private void setRecyclerData(RecruitListResponse response) {
        if (response != null) {
            // An empty first page shows the empty state and turns load-more off. An empty later
            // page takes the else branch, appends nothing and updates load-more from the total.
            if (isRefresh && response.getData().size() == 0) {
                showEmptyError();
                mRefreshlayout.setEnableLoadMore(false);
            }else{
                showContent();
                if (isRefresh) {
                    mAdapter.setDatas(response.getData());
                } else {
                    mAdapter.addData(response.getData());
                }
                //设置加载更多
                mRefreshlayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
            }
        }
    }


    @Override
    public void showList(RecruitListResponse dataBeans) {
        // Ends the refresh or load-more animation, chosen by isRefresh, before the data is
        // applied. A null response ends the animation and changes nothing else.
        ViewUtil.setRefreshComplete(mRefreshlayout, isRefresh);
        setRecyclerData(dataBeans);
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshlayout, isRefresh);
        if (!isRefresh) {
            // Rolls the page back so the next load-more asks for the same page again. For example,
            // a request for page 2 fails, mPage goes back to 1, and the next load-more requests 2
            // again.
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        //网络错误
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            mRefreshlayout.setEnableLoadMore(false);
        }
    }
}
