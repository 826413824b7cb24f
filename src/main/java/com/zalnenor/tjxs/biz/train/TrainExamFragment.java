/*
 * Lists exam papers in a pull-to-refresh list and opens an exam when the user taps one. Setup runs
 * initInject (event bus registration, injection, presenter attach) and then initEventAndData,
 * whose autoRefresh fires onRefresh and so the first request. requestData records whether the call
 * is a refresh and moves mPage. The presenter answers through showVerifyExamData or showError, and
 * both read isRefresh to decide whether to replace or append rows and whether to roll back the
 * page. A search event sets searchStr and refreshes again, so every later page request carries
 * that same filter.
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
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.train.adapter.TrainExamView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.VerExamContract;
import com.zalnenor.tjxs.presenter.impl.VerExamPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainExamFragment extends BaseFragment implements VerExamContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    TrainExamView mExamView;

    @Inject
    VerExamPresenterImpl mVerExamPresenter;
    /**
     * Rows are rendered by mExamView; list holds the rows of the latest refresh only.
     */
    private RVAdapter<VerExamBean.ExamPapersBean> mAdapter;
    private List<VerExamBean.ExamPapersBean> list = new ArrayList<>();

    /**
     * Set by requestData and read by both response handlers, so it always describes the most
     * recent request.
     */
    private boolean isRefresh = true;
    private String searchStr = "";
    /**
     * Zero-based page index: a refresh resets it to 0 and each load more adds one before the
     * request goes out.
     */
    private int mPage = 0;

    public TrainExamFragment() {
    }

    public static TrainExamFragment newInstance() {
        Bundle args = new Bundle();

        TrainExamFragment fragment = new TrainExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_exam;
    }

    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        // Injection has to come before attachView, because mVerExamPresenter is null until
        // getFragmentComponent fills it.
        getFragmentComponent().inject(this);
        mVerExamPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(mRecyclerView);
        initRecyclerView();
        // initRecyclerView must run first, because autoRefresh calls the listener set there, which
        // issues requestData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        // Undoes both registrations made in initInject: the event bus subscription and the
        // presenter attachment.
        TjxsLib.eventUnRegister(this);
        mVerExamPresenter.detachView();
    }

    private void initRecyclerView() {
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
        mAdapter = new RVAdapter<>(mExamView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                VerExamBean.ExamPapersBean examPapersBean = mAdapter.getData(position);
                // Status 2 only shows a toast and opens nothing.
                if (examPapersBean.getExamStatus() == 2) {
                    TjxsLib.showToast("您已通过考试");
                } else if (examPapersBean.getExamStatus() == 4 && examPapersBean.getNextExamTime() > System.currentTimeMillis()) {
                    String time = DateUtil.getDateToString(examPapersBean.getNextExamTime(), "yyyy年MM月dd日");
                    DialogMgr.with(getActivity())
                            .setTitle("证书审核未通过")
                            .setContent(String.format(getString(R.string.medal_check_failed_tips), time))
                            .setType(1)
                            .setPositive(getString(R.string.sure))
                            .create();
                } else {
                    BeginExamParam beginExamParam = new BeginExamParam();
                    // The duration is divided by 60,000, turning milliseconds into minutes; for
                    // example, 5,400,000 becomes 90.
                    beginExamParam.setDuration(examPapersBean.getDuration() / (1000 * 60));
                    beginExamParam.setId(examPapersBean.getId());
                    beginExamParam.setScope(mExamView.getTrainScope(examPapersBean.getRanges()));
                    beginExamParam.setName(examPapersBean.getName());
                    beginExamParam.setHasRefs(examPapersBean.isHasRefs());
                    BeginExamActivity.start(getActivity(), beginExamParam);
                }
            }
        });
    }

    private void requestData(boolean flag) {
        isRefresh = flag;
        // For example, after two load mores mPage is 2; a pull-to-refresh sets it back to 0, while
        // another load more makes it 3.
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        // The first argument is always null here; only the page and the current search text vary
        // between calls.
        mVerExamPresenter.getVerifyExamData(null, mPage, searchStr);
    }

    private void setRecyclerData(VerExamBean response) {
        // A null or empty response turns off load more. Only a refresh shows the empty state.
        if (response == null || response.getData().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            if (isRefresh) {
                list.clear();
                showEmptyError("暂无考试项目", 0);
            }
        } else {
            showContent();
            // A refresh replaces all rows with the new page; a load more appends the page through
            // the adapter and leaves list unchanged.
            if (isRefresh) {
                list.clear();
                list.addAll(response.getData());
                mAdapter.setDatas(list);
            } else {
                mAdapter.addData(response.getData());
            }
            // Load more stays on only while the response reports more pages, so the last page
            // turns it off.
            mRefreshLayout.setEnableLoadMore(response.isMore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(CommonSearchEvent event) {
        // Only events whose superior is 9 are handled, and all others are ignored. A match stores
        // the text, and autoRefresh restarts from page 0 with it.
        if (event != null && event.getSuperior() == 9) {
            searchStr = event.getValue();
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load more undoes the increment from requestData, so the next attempt asks for
        // the same page again; for example, a failed request for page 3 leaves mPage at 2.
        if (!isRefresh) {
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        // A network error on the exam list request replaces the list with the network error view
        // and turns off load more; any other error only shows the toast.
        if (e.getUrl().equals("/training/exam/exams")) {
            if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                list.clear();
                mRefreshLayout.setEnableLoadMore(false);
                showNetError();
            }
        }
    }

    @Override
    public void showVerifyExamData(VerExamBean verExamBean) {
        // Stops the refresh or load-more indicator first, then fills the list.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(verExamBean);
    }
}
