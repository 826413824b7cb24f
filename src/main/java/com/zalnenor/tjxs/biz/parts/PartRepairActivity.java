/*
 * Shows a paged list of part-repair records for one order, fetched ten per page, with
 * pull-to-refresh and load-more driven by the SmartRefreshLayout listener. start() passes the
 * order number and a flag that shows or hides the add button. initEventAndData wires the adapter
 * and calls autoRefresh, which reaches onRefresh, which resets mPage and calls doSearch.
 * onLoadMore advances mPage only while pages remain, and doSearch rolls it back when a load-more
 * fails. The activity is registered on the event bus between initInject and onDestroyActivity, so
 * a PartRepairAddEvent posted by the edit screen after a save reloads the list from the first
 * page.
 */
package com.zalnenor.tjxs.biz.parts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.base.ToolbarActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts.adapter.PartRepairItem;
import com.zalnenor.tjxs.event.PartRepairAddEvent;
import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;
import com.zalnenor.tjxs.http.model.response.PartRepairResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class PartRepairActivity extends ToolbarActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rl_main)
    SmartRefreshLayout rlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    RVAdapter<PartRepairAddParam> mAdapter;

    /**
     * Order whose repair records are listed; 0 when the "orderNo" extra is missing.
     */
    long mOrderNo;
    /**
     * Zero-based page index sent with each request; onRefresh resets it and onLoadMore increments
     * it.
     */
    int mPage;
    /**
     * Page count from the last successful response; it stays 0 until the first load succeeds,
     * which makes onLoadMore report no more data.
     */
    int mTotalPage;

    public static void start(Activity context,long orderNo,boolean canAdd) {
        Intent intent = new Intent(context, PartRepairActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("canAdd", canAdd);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_repair;
    }

    @Override
    public String getTitleText() {
        return "配件返修";
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {

        // A missing "canAdd" extra counts as false, so the bottom add bar stays hidden.
        boolean canAdd   = getIntent().getBooleanExtra("canAdd", false);
        if(canAdd){
            flBottom.setVisibility(View.VISIBLE);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads mOrderNo when tapped, after it has been assigned below.
                    Intent intent = new Intent(PartRepairActivity.this, PartRepairEditActivity.class);
                    intent.putExtra("orderNo", mOrderNo);
                    startActivity(intent);
                }
            });
        }else {
            flBottom.setVisibility(View.GONE);
        }

        mOrderNo = getIntent().getLongExtra("orderNo", 0L);
        mAdapter = new RVAdapter<>(new PartRepairItem());
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                Intent intent = new Intent(PartRepairActivity.this, PartRepairDetailActivity.class);
                // The position indexes the adapter's data list, and the record id goes to the
                // detail screen as its "id" extra.
                intent.putExtra("id", mAdapter.getDatas().get(position).getId());
                startActivity(intent);
            }
        });
        rvMain.setAdapter(mAdapter);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // The listener must be set before autoRefresh so the automatic refresh reaches onRefresh
        // and the first page loads.
        rlMain.setOnRefreshLoadMoreListener(this);
        rlMain.autoRefresh();
    }

    /**
     * Requests page mPage with size 10; refresh decides whether the result replaces the list or is
     * appended, and which finish call ends the spinner.
     */
    void doSearch(final boolean refresh, final RefreshLayout refreshLayout) {
        HttpManager.getInstance().getGsonHttpApi().PART_REPAIR_SEARCH(mOrderNo, mPage, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartRepairResponse>() {
                    @Override
                    public void onSuccess(PartRepairResponse response) {
                        // Refreshed on every success so onLoadMore always compares against the
                        // newest page count.
                        mTotalPage = response.getTotalPage();
                        if (refresh) {
                            // Only a refresh clears old rows; a load-more keeps them and appends
                            // the new page.
                            mAdapter.getDatas().clear();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if(response.getData() != null && response.getData().size() > 0){
                            mAdapter.getDatas().addAll(response.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore so the next load-more retries
                            // the same page instead of skipping it.
                            mPage -= 1;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pages are zero-based: with mTotalPage 3, pages 0, 1 and 2 load, and at mPage 2 the check
        // 2 < 2 fails, so the footer shows no more data.
        if (mPage < mTotalPage - 1) {
            mPage += 1;
            doSearch(false, refreshLayout);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        doSearch(true, refreshLayout);
    }

    @Subscribe
    public void onPartRepairAdded(PartRepairAddEvent event){
        // A newly saved repair record reloads the list from page 0.
        rlMain.autoRefresh();
    }
}
