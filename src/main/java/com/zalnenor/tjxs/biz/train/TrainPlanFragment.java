/*
 * Shows the paged training plan list with pull-to-refresh and load-more, and lets the user add a
 * plan to the device calendar or copy its room number. The ids of plans already added are read
 * from TrainPlanDao at start into mSelectedIds, which is also given to the adapter. A successful
 * calendar insert saves the id to the DAO and to that list. requestData sets isRefresh and mPage,
 * which showTrainPlan and showError then use to replace or append rows and to roll back a failed
 * page.
 */
package com.zalnenor.tjxs.biz.train;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.train.adapter.TrainPlanAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.impl.TrainPlanDao;
import com.zalnenor.tjxs.http.model.response.TrainPlanResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TrainPlanContract;
import com.zalnenor.tjxs.presenter.impl.TrainPlanPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.CalendarReminderUtils;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述：培训计划
 */
public class TrainPlanFragment extends BaseFragment implements TrainPlanContract.View {
    @BindView(R.id.rcv_train_plan)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_train_plan)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Requests the calendar read and write permissions before an event is inserted.
     */
    @Inject
    PermissionManager mPerManager;
    @Inject
    TrainPlanPresenterImpl mTrainPlanPresenter;
    private TrainPlanAdapter mAdapter;
    private boolean isRefresh = true;
    /**
     * Zero-based page index; a refresh resets it to 0, load-more adds 1, and a failed load-more
     * subtracts 1.
     */
    private int mPage;
    /**
     * Ids of plans already added to the calendar; a calendar tap on any of these ids does nothing.
     */
    private List<Long> mSelectedIds = new ArrayList<>();


    public static TrainPlanFragment newInstance() {
        Bundle args = new Bundle();
        TrainPlanFragment fragment = new TrainPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_plan;
    }

    @Override
    public void initInject() {
        super.initInject();
        getFragmentComponent().inject(this);
        mTrainPlanPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Saved ids are loaded before initView hands the list to the adapter.
        mSelectedIds.addAll(TrainPlanDao.getInstance().getPlanIds());
        setTargetView(mRecyclerView);
        initView();
        // Runs after initView has set the refresh listener, so this refresh reaches
        // requestData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        mTrainPlanPresenter.detachView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TrainPlanAdapter(getActivity());
        mAdapter.setSelectedIds(mSelectedIds);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TrainPlanResponse.DataBean>() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData<TrainPlanResponse.DataBean> bean) {
                TrainPlanResponse.DataBean dataBean = mAdapter.getData(position).getData();
                // The clicked child view decides the action: the calendar cell requests permission
                // unless the plan is already added, and the id text passes the room number to
                // ViewUtil.copyValue with a success message.
                switch (view.getId()) {
                    case R.id.ll_calendar:
                        if (!mSelectedIds.contains(dataBean.getId())) {
                            requestPermission(dataBean);
                        }
                        break;
                    case R.id.tv_id:
                        ViewUtil.copyValue(dataBean.getRoomNo(), "复制成功");
                        break;
                }
            }
        });
    }

    /**
     * Example: a refresh with mPage 2 requests page 0, and a load-more from 0 requests page 1.
     */
    private void requestData(boolean flag) {
        isRefresh = flag;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mTrainPlanPresenter.getTrainPlan(mPage);
    }

    /**
     * A null response leaves the list as it is. An empty refresh shows the empty state and turns
     * off load-more. Otherwise rows are replaced or appended, and load-more stays on while the
     * adapter holds fewer rows than the total. Example: with total 25 and 10 rows per page, 10 and
     * 20 rows keep it on, and 25 turns it off.
     */
    private void setRecyclerData(TrainPlanResponse response) {
        if (response != null) {
            if (isRefresh && response.getData().size() == 0) {
                showEmptyError();
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                showContent();
                if (isRefresh) {
                    mAdapter.setData(ListUtil.getData(response.getData()));
                } else {
                    mAdapter.addData(ListUtil.getData(response.getData()));
                }
                mRefreshLayout.setEnableLoadMore(mAdapter.getData().size() < response.getTotal());
            }
        }
    }

    /**
     * 添加培训计划
     */
    private void requestPermission(final TrainPlanResponse.DataBean data) {
        mPerManager.addPermission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        boolean flag = CalendarReminderUtils.addCalendarEvent(getActivity(), data.getTitle(), "培训提醒", data.getStartTime(), data.getEndTime(), 60);
                        TjxsLib.showToast(flag ? "添加成功" : "添加失败");
                        if (flag) {
                            TrainPlanDao.getInstance().savePlan(data.getId());
                            mSelectedIds.add(data.getId());
                            mAdapter.setSelectedIds(mSelectedIds);
                        }
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    @Override
    public void showTrainPlan(TrainPlanResponse response) {
        // Ends the refresh or load-more animation before the rows are applied.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void showError(RxException e) {
        // The server message is always toasted. A failed load-more steps mPage back so it can be
        // retried. A network error also shows the network view and turns off load-more.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }
}
