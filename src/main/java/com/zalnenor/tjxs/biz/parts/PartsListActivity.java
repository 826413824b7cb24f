/*
 * Shows a paged, pull-to-refresh list of part applications for one order, lets the user open an
 * item, and lets them start a new application. On start it reads eid, orderNo and isPending from
 * the intent, builds the list and triggers a refresh. Refresh and load-more go through
 * requestData, which sets page and isRefresh before it asks PartsListPresenterImpl for that page.
 * The presenter answers through setPartListData or showError, and both read the shared page and
 * isRefresh to decide whether to replace, append or roll back. EventBus PartOpsEvents remove a
 * deleted row or force a reload.
 */
package com.zalnenor.tjxs.biz.parts;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts.adapter.PartsListItem;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.http.model.response.PartResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartConditionContract;
import com.zalnenor.tjxs.presenter.contract.PartsListContract;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartsListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

//配件,耗材列表
public class PartsListActivity extends BaseActivity implements
        PartsListContract.View, PartConditionContract.View {

    @Inject
    PartsListPresenterImpl mPartsListPresenter;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    private RVAdapter<PartResponse.DataBeanX.DataBean> mAdapter;
    /**
     * Zero-based page index sent to the presenter; it is reset to 0 on refresh, raised for
     * load-more and lowered again when a load-more fails.
     */
    private int page = 0;
    /**
     * Mode of the latest request: true replaces the list and false appends. requestData sets it,
     * and both result callbacks read it.
     */
    private boolean isRefresh;
    /**
     * Passed on to the appeal screen; it is true when the caller uses the start overload without
     * this flag.
     */
    private boolean isPending;

    private long orderNo;
    private long eid;

    @Inject
    PartConditionPresenterImpl mPartConditionPresenterImpl;
    /**
     * True only when a non-zero order number was given; it picks the title, the item layout and
     * the starting visibility of the bottom bar.
     */
    boolean isPart = true;


    public static void start(Activity activity, long eid, long orderNo) {
        Intent intent = new Intent(activity, PartsListActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("eid", eid);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    public static void start(Activity activity, long eid, long orderNo,boolean isPending) {
        Intent intent = new Intent(activity, PartsListActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("eid", eid);
        intent.putExtra("isPending", isPending);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_parts_list;
    }


    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Both presenters are attached right after injection and detached in onDestroyActivity;
        // the event registration here is what lets onPartOpsEvent receive posts.
        mPartsListPresenter.attachView(this);
        mPartConditionPresenterImpl.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        eid = getIntent().getLongExtra("eid", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        isPending = getIntent().getBooleanExtra("isPending", true);
        // A missing orderNo extra reads as 0, which turns part mode off.
        isPart = orderNo != 0;

        tvTopTitle.setText(isPart ? R.string.parts_list_title : R.string.ps_list_title);
        flBottom.setVisibility(isPart ? View.VISIBLE : View.GONE);
        initRecyclerView();
        initRefreshLayout();
        setTargetView(mRecyclerView);
        // autoRefresh fires the refresh listener, so the first page arrives through
        // requestData(true).
        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPartsListPresenter.getPartList(orderNo, page);
            }
        });

        //上拉下拉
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

    /**
     * A refresh goes back to page 0 and turns load-more back on, because a last-page response may
     * have turned it off; a load-more moves to the next page. Example: after pages 0 and 1 have
     * loaded, a load-more requests page 2.
     */
    private void requestData(boolean loadType) {
        this.isRefresh = loadType;
        if (loadType) {
            page = 0;
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            page += 1;
        }
        mPartsListPresenter.getPartList(orderNo, page);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new PartsListItem(isPart));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                long id = mAdapter.getDatas().get(position).getId();
                PartDetActivity.start(PartsListActivity.this, id, orderNo, position);
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartsListPresenter.detachView();
        mPartConditionPresenterImpl.detachView();
        TjxsLib.eventUnRegister(this);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The refresh or load-more indicator is stopped whichever request failed.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Only a failed list request changes paging; an error from the condition request leads to
        // the toast alone.
        if (e.getUrl().equals("/order/part/apply/search")) {
            // A failed load-more undoes the page step so the next attempt asks for the same page:
            // a failure on page 2 sets page back to 1, and the next load-more again requests 2.
            if (!isRefresh && page > 0) {
                page--;
            }
            //无数据
            if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                // A network error shows the empty view only when nothing is listed, so a list that
                // already has rows stays visible.
                if (mAdapter.getDatas().size() == 0) {
                    showEmptyError();
                }
            }
        }

        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.tv_add_parts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_add_parts:
                showLoadingDialog();
                mPartConditionPresenterImpl.getPartCondition(orderNo);
                break;
        }
    }

    @Override
    public void setPartListData(PartResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (response == null || response.getData() == null)
            return;

        // Load-more turns off when the page just loaded equals totalPage: with totalPage 2, the
        // responses for pages 0 and 1 leave it on and the response for page 2 turns it off.
        if (response.getData().getTotalPage() == page) {
            mRefreshLayout.setEnableLoadMore(false);
        }

        // The empty view needs this page to be empty, and on load-more the current list as well.
        if (response.getData().getData().size() == 0
                && (isRefresh || mAdapter.getDatas().size() == 0)) {
            mAdapter.setDatas(response.getData().getData());
            showEmptyError();
        } else {
            showContent();
            if (isRefresh) {
                mAdapter.setDatas(response.getData().getData());
            } else {
                mAdapter.addData(response.getData().getData());
            }
        }

        // The bottom add bar follows the first op's enable flag: 1 shows it, and any other value
        // or an absent or empty ops list hides it. This overrides the part-mode visibility set at
        // start.
        if (response.getOps() != null && response.getOps().size() > 0) {
            if (response.getOps().get(0).getEnable() == 1) {
                flBottom.setVisibility(View.VISIBLE);
            } else {
                flBottom.setVisibility(View.GONE);
            }
        } else {
            flBottom.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onPartOpsEvent(PartOpsEvent event) {
        // A delete removes the row at the event's position and animates only that row; if the list
        // becomes empty, the empty view appears.
        if (event.isDelete()) {
            mAdapter.getDatas().remove(event.getPos());
            mAdapter.notifyItemRemoved(event.getPos());
            if (mAdapter.getDatas().size() == 0) {
                showEmptyError();
            }
        }

        //新增或者修改了申请单
        if (event.isAdd() || event.isUpdate()) {
            // Adds and updates reload from page 0 instead of patching the list in place.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void getPartConditionSuccess() {
        // The appeal screen opens only once the order's conditions have been fetched; a failure
        // goes to showError, which also dismisses the loading dialog.
        dismissLoadingDialog();
        AppealPartActivity.start(this, eid, orderNo, isPending);
    }
}
