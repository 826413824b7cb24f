/*
 * Shows a paged, pull-to-refresh list of engineers the user has referred. The refresh layout's
 * listener drives requestData, which records whether this is a refresh and which page to ask for.
 * The presenter answers through setRecommendEngs or showError, which read those same fields to end
 * the right gesture and to merge results or roll back the page. Opening the screen triggers an
 * automatic refresh. Refreshed data replaces the list, loaded-more data is appended, and load-more
 * is switched off once the last page has arrived.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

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
import com.zalnenor.tjxs.biz.mine.adapter.RecommendEngAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.RecommendEngsResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RecommendEngsContract;
import com.zalnenor.tjxs.presenter.impl.RecommendEngsPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecommendEngsActivity extends BaseActivity implements RecommendEngsContract.View {
    @Inject
    RecommendEngsPresenterImpl mRecommendEngsPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with the adapter. It accumulates every loaded page and is cleared only
     * on a refresh.
     */
    private ArrayList<BaseRecyclerData> recyclerData;
    private RecommendEngAdapter adapter;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int page;
    /**
     * Mode of the latest request; whichever callback arrives reads the mode set by the most recent
     * requestData call.
     */
    private boolean isRefresh;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RecommendEngsActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_recommend_engs;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecommendEngsPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.recommend_engs_title));
        initRefresh();
        initRecyclerView();
        setTargetView(mRecyclerView);
        // Starts the first load through the refresh listener, which means requestData(true) for
        // page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecommendEngsPresenter.detachView();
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
    }

    private void initRecyclerView() {
        recyclerData = new ArrayList<>();
        adapter = new RecommendEngAdapter(this, recyclerData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {

            }
        });
    }

    /**
     * A refresh resets to page 0, and each load-more advances by one. For example, after pages 0
     * and 1 have loaded, the next load-more asks for page 2.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        mRecommendEngsPresenter.getRecommendEngs(page);
    }

    @Override
    public void showError(RxException e) {
        // Ends whichever animation matches the failed request, refresh or load-more.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load-more did not fetch its page, so the next load-more asks for it again.
        if (!isRefresh) page--;
        // no network while the list is still empty: show the network error page
        if (e.getUrl().contains("/act/recommend/recommends") && recyclerData.size() == 0
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) showNetError();
        TjxsLib.showToast(e.getMessage());
    }


    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        outOverridePendingTransition(this);
    }

    @Override
    public void setRecommendEngs(RecommendEngsResponse response) {
        // Ends the pending gesture even when the response is null, in which case nothing else
        // changes.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (response != null) {
            if (isRefresh) {
                // A refresh turns load-more back on in case an earlier response switched it off at
                // the last page.
                mRefreshLayout.setEnableLoadMore(true);
                recyclerData.clear();
            }
            recyclerData.addAll(ListUtil.getData(response.getData()));
            // The check runs on the merged list, so the empty page appears only when no items have
            // been loaded at all.
            if (recyclerData.size() == 0) {
                showEmptyError("当前暂无推荐的工程师", R.drawable.recommend_empty);
            } else {
                showContent();
                adapter.setData(recyclerData);
            }
            // Switches off load-more once the last page is in. With getTotalPage() 3 and page 2, 3
            // - 1 <= 2 is true; with zero total pages, load-more is switched off right after page
            // 0.
            if (response.getTotalPage() - 1 <= page) mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
