/*
 * Shows training materials as a horizontal row of type tabs above a paged, pull-to-refresh list,
 * and opens a detail screen when a list item is tapped. Every refresh or load-more goes through
 * requestData. While no types are loaded it asks the presenter for them, and setTrainDocType then
 * selects the first type and starts the list request. Once types exist, it pages the knowledge
 * list for the selected type, search text and exam id. isRefresh and mPage are shared by
 * requestData, setData and showError to decide whether a response replaces or appends rows and
 * which page to roll back on failure. Event bus subscriptions, registered in initInject and
 * unregistered in onDestroyFragment, update praise counts and the search text.
 */
package com.zalnenor.tjxs.biz.train;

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
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.train.adapter.TrainMaterialDataView;
import com.zalnenor.tjxs.biz.train.adapter.TrainMaterialStatusAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.TrainMaterialPraiseEvent;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TrainDocContract;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：培训资料
 */
public class TrainMaterialFragment extends BaseFragment implements TrainDocContract.View {
    @BindView(R.id.rcv_status)
    RecyclerView rcv_status;
    @BindView(R.id.rcv_data)
    RecyclerView rcv_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Item view handed to the RVAdapter that renders the knowledge list.
     */
    @Inject
    TrainMaterialDataView mDataView;
    @Inject
    TrainDocPresenterImpl mTrainDocPresenter;
    private TrainMaterialStatusAdapter mStatusAdapter;
    private RVAdapter<TrainDocBean.KnowledgesBean> mDataAdapter;
    /**
     * Types from the server; while it is empty, requestData asks for types instead of a list page.
     */
    private List<TrainDocTypeResponse> mStatusList = new ArrayList<>();
    /**
     * Filled on each refresh and given to the adapter; the praise and view-count handlers look up
     * rows by id here.
     */
    private List<TrainDocBean.KnowledgesBean> mDataList = new ArrayList<>();
    /**
     * True when the latest list request was a refresh (page 0), false for load-more; setData uses
     * it to replace or append and showError to roll back the page.
     */
    private boolean isRefresh = true;
    /**
     * Sent with every knowledge-list request; set through setSearchStr.
     */
    private String mSearchStr = "";
    /**
     * Zero-based page index: a refresh resets it to 0, load-more adds 1, and a failed load-more
     * subtracts 1 again.
     */
    private int mPage = 0;
    /**
     * Id of the selected type tab; set to the first type once types arrive and changed on each tab
     * click.
     */
    private long mParentId;
    /**
     * Null when the fragment was created with -1; sent with both the type and list requests.
     */
    private Long mExamId;

    /**
     * Stores the id under the key that initEventAndData reads back; pass -1 for no exam filter.
     */
    public static TrainMaterialFragment newInstance(long id) {
        Bundle args = new Bundle();
        TrainMaterialFragment fragment = new TrainMaterialFragment();
        args.putLong("extra_exam_paper_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_material;
    }

    @Override
    public void initInject() {
        // Injection must come before attachView, because the presenter field is only set by
        // inject.
        super.initInject();
        getFragmentComponent().inject(this);
        TjxsLib.eventRegister(this);
        mTrainDocPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // Example: id 12 gives 12L and id -1 gives null; Bundle.getLong returns 0 when the key is
        // absent, so that case gives 0L, not null.
        mExamId = getArguments() != null && getArguments().getLong("extra_exam_paper_id") != -1 ? getArguments().getLong("extra_exam_paper_id") : null;
        setTargetView(rcv_data);
        initStatusRecyclerView();
        initDataRecyclerView();
        // Runs after initDataRecyclerView has set the refresh listener, so the refresh reaches
        // requestData(true), which loads the types first.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyFragment() {
        // Undoes the event registration and presenter attachment made in initInject.
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
        mTrainDocPresenter.detachView();
    }

    /**
     * 初始化培训状态列表
     */
    private void initStatusRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_status.setLayoutManager(manager);
        mStatusAdapter = new TrainMaterialStatusAdapter(getActivity());
        rcv_status.setAdapter(mStatusAdapter);
        mStatusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TrainDocTypeResponse>() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData<TrainDocTypeResponse> bean) {
                // A tab tap centers and highlights the tab, switches mParentId to that type, and
                // restarts from page 0 through autoRefresh.
                ViewUtil.moveRcvItemToCenter(rcv_status, position);
                mStatusAdapter.setCurrentPos(position);
                mParentId = mStatusList.get(position).getId();
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 初始化培训数据列表
     */
    private void initDataRecyclerView() {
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
        rcv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new RVAdapter<>(mDataView);
        rcv_data.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The loading dialog is dismissed in getTrainDocDtlSuccess or in showError.
                showLoadingDialog();
                mTrainDocPresenter.getTrainDocDtl(mDataAdapter.getData(position).getId());
            }
        });
    }


    /**
     * Example: a refresh with mPage 3 requests page 0, and a load-more from 0 requests page 1;
     * while no types are loaded, isRefresh keeps its previous value.
     */
    private void requestData(boolean flag) {
        if (mStatusList.size() == 0) {
            mTrainDocPresenter.getTrainDocTypeData(mExamId);
        } else {
            isRefresh = flag;
            if (isRefresh) {
                mPage = 0;
            } else {
                mPage++;
            }
            mTrainDocPresenter.getTrainDocKnowledgeData(mParentId, mPage, mSearchStr, mExamId);
        }
    }

    private void setData(TrainDocBean response) {
        // A null response or an empty page stops load-more. On a refresh it also leads to the
        // empty state and clears mDataList; on a load-more page the loaded items are kept.
        if (response != null && response.getKnowledges().size() != 0) {
            showContent();
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(response.getKnowledges());
                mDataAdapter.setDatas(mDataList);
            } else {
                mDataAdapter.addData(response.getKnowledges());
            }
            // After a non-empty page, the server's isMore flag alone decides whether load-more
            // stays available.
            mRefreshLayout.setEnableLoadMore(response.isMore());
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (isRefresh) {
                mDataList.clear();
                showEmptyError("暂无培训资料", 0);
            }
        }
    }

    public void setSearchStr(String searchStr) {
        // Keeps the current tab and restarts paging at page 0 with the new text.
        mSearchStr = searchStr;
        mRefreshLayout.autoRefresh();
    }

    /**
     * 点赞回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseSuccessFromDetail(TrainMaterialPraiseEvent event) {
        // Adds one to the praise count of each row in mDataList with the event's id and redraws
        // that row by its index.
        if (event != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                TrainDocBean.KnowledgesBean bean = mDataList.get(i);
                if (bean.getId() == event.getId()) {
                    int count = bean.getPraiseCount();
                    bean.setPraiseCount(++count);
                    mDataAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 查询回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(CommonSearchEvent event) {
        // Only search events whose superior value is 9 apply to this list; all others are ignored.
        if (event != null && event.getSuperior() == 9) {
            setSearchStr(event.getValue());
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Ends the refresh or load-more animation that matches the failed request.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed list load-more steps mPage back, so the next load-more asks for the same page;
        // example: loading page 2 fails, mPage goes back to 1 and the next attempt asks for 2
        // again.
        if (!isRefresh && e.getUrl().equals("/training/knowledge/knowledges")) {
            mPage--;
        }
        // Only a network error on the list request clears rows and shows the network error view;
        // other errors just end the spinner.
        if (e.getUrl().equals("/training/knowledge/knowledges") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            mDataList.clear();
            mRefreshLayout.setEnableLoadMore(false);
            showNetError();
        }
    }

    @Override
    public void setTrainDocType(List<TrainDocTypeResponse> trainDocTypes) {
        // A null list only ends the refresh. An empty list also clears the tabs and leaves
        // mStatusList empty, so the next refresh asks for the types again.
        if (trainDocTypes == null || trainDocTypes.size() == 0) {
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        }
        if (trainDocTypes != null) {
            // Once this list is non-empty, requestData pages the knowledge list instead of asking
            // for types again.
            mStatusList = trainDocTypes;
            mStatusAdapter.setData(ListUtil.getData(mStatusList));
            if (trainDocTypes.size() > 0) {
                // The first type becomes the selected one, and its page 0 is loaded right away.
                mParentId = trainDocTypes.get(0).getId();
                requestData(true);
            }
        }
    }

    @Override
    public void setTrainDocList(TrainDocBean trainDocBean) {
        // Ends the refresh or load-more first; setData then replaces or appends depending on
        // isRefresh.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setData(trainDocBean);
    }


    @Override
    public void getTrainDocDtlSuccess(TrainDocDtlResponse response) {
        // Closes the dialog opened by the item click, opens the detail screen, then adds one to
        // the matching rows' view counts locally.
        dismissLoadingDialog();
        TrainMaterialDetActivity.start(getActivity(), response.getId(), response.getName(), response.getUrl(), response.getPraise());
        for (int i = 0; i < mDataList.size(); i++) {
            TrainDocBean.KnowledgesBean bean = mDataList.get(i);
            if (bean.getId() == response.getId()) {
                int count = bean.getViewCount();
                bean.setViewCount(++count);
                mDataAdapter.notifyItemChanged(i);
            }
        }
    }
}
