/*
 * Shows one paginated list of exams, loaded lazily when its tab first becomes visible. The type
 * code in the arguments picks which list to request. Pull-to-refresh and load-more both call
 * requestData, which sets page and isRefresh and asks the presenter for data. The presenter
 * answers through showVerifyExamData or showError, which read those same two fields to decide
 * whether to clear the list, roll back the page, and how to finish the refresh animation. Search
 * events tagged 11 and exam result events trigger a fresh load from page 0. Tapping an exam either
 * shows a retry date dialog or opens the exam start screen.
 */
package com.zalnenor.tjxs.biz.train;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.train.adapter.VerifyExamAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.event.ExamEvent;
import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;
import com.zalnenor.tjxs.http.model.response.VerExamBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.VerExamContract;
import com.zalnenor.tjxs.presenter.impl.VerExamPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.widget.LazyLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyExamFragment extends LazyLoadFragment implements BaseRecyclerAdapter.OnItemClickListener, VerExamContract.View {
    private static final String TYPE_EXTRA = "type";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_verify)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    VerExamPresenterImpl mVerExamPresenter;
    /**
     * Handed to the adapter at construction. setRecyclerData edits this list and then calls
     * notifyDataSetChanged.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();
    private VerifyExamAdapter mAdapter;
    /**
     * Replaced by the argument value in initRecyclerView before any request is made.
     */
    private int verExamType = 1;
    /**
     * Zero-based page index. It is reset by refresh, raised by load-more and lowered again when a
     * load-more fails.
     */
    private int page = 0;
    /**
     * Kind of the request in flight. The callbacks use it to choose between replacing and
     * appending rows.
     */
    private boolean isRefresh;
    private String searchStr = "";

    /**
     * The type goes into the arguments, so it is restored along with the fragment.
     */
    public static VerifyExamFragment newInstance(int type) {
        VerifyExamFragment trainFragment = new VerifyExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_EXTRA, type);
        trainFragment.setArguments(bundle);
        return trainFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_verify_exam;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
        // The view is attached before lazyLoad can fire a request, so presenter callbacks have a
        // target.
        mVerExamPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach and register calls in initInject. After this no presenter result
        // or bus event reaches the dead views.
        mVerExamPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh runs the onRefresh listener, so every lazy load starts again at page 0.
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        // Load-more stays off until a response reports more pages.
        mRefreshLayout.setEnableLoadMore(false);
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
        // Read before the adapter is built, because the adapter takes the type as well.
        verExamType = getArguments().getInt(TYPE_EXTRA);
        mAdapter = new VerifyExamAdapter(getActivity(), list, verExamType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, BaseRecyclerData bean) {
        switch (view.getId()) {
            case R.id.rl_content:
                // Rows in the type 2 list are not clickable.
                if (verExamType == 2) {
                    break;
                }
                Object data = bean.getData();
                if (data instanceof VerExamBean.ExamPapersBean) {
                    VerExamBean.ExamPapersBean examPapersBean = (VerExamBean.ExamPapersBean) data;
                    // Status 4 with a retry time still in the future blocks the exam. The time is
                    // compared as epoch milliseconds and shown as a date in the dialog.
                    if (examPapersBean.getExamStatus() == 4 && examPapersBean.getNextExamTime() > System.currentTimeMillis()) {
                        String date = DateUtil.getDateToString(examPapersBean.getNextExamTime(), "yyyy年MM月dd日");
                        DialogMgr.with(getActivity())
                                .setTitle("证书审核未通过")
                                .setContent(String.format(getString(R.string.medal_check_failed_tips), date))
                                .setType(1)
                                .setPositive(getString(R.string.sure))
                                .create();
                        break;
                    }
                    BeginExamParam beginExamParam = new BeginExamParam();
                    // Converts milliseconds to whole minutes with truncation. For example,
                    // 5,400,000 gives 90, and 5,430,000 also gives 90.
                    beginExamParam.setDuration(examPapersBean.getDuration() / 60000L);
                    beginExamParam.setId(examPapersBean.getId());
                    beginExamParam.setScope(mAdapter.getTrainScope(examPapersBean.getRanges()));
                    beginExamParam.setName(examPapersBean.getName());
                    beginExamParam.setHasRefs(examPapersBean.isHasRefs());
                    BeginExamActivity.start(getActivity(), beginExamParam);
                }
                break;
            default:
                break;
        }
    }

    /**
     * For example, a refresh asks for page 0, and two load-mores after it ask for pages 1 and then
     * 2.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        mVerExamPresenter.getVerifyExamData(verExamType, page, searchStr);
    }

    private void setRecyclerData(VerExamBean bean) {
        List<VerExamBean.ExamPapersBean> data = bean.getData();
        // Only a refresh clears old rows. An empty first page gets a single BaseRecyclerData(1, 5)
        // entry in place of exam rows, while load-more pages only append.
        if (isRefresh) {
            list.clear();
            if (data.size() == 0) {
                list.add(new BaseRecyclerData(1, 5));
            }
        }
        for (VerExamBean.ExamPapersBean datum : data) {
            list.add(new BaseRecyclerData(datum, 4));
        }
        mAdapter.notifyDataSetChanged();
        // The server's more flag decides whether another page can be pulled.
        mRefreshLayout.setEnableLoadMore(bean.isMore());
    }

    @Override
    public void showVerifyExamData(VerExamBean verExamBeans) {
        if (verExamBeans == null) {
            return;
        }
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(verExamBeans);
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Undoes the increment from requestData, so the next load-more asks for the same page
        // again. For example, a failure on page 2 resets page to 1.
        if (!isRefresh) {
            page--;
        }
        // A network error on the exams URL while nothing is shown replaces the list with a
        // BaseRecyclerData(0, 5) entry. Every other failure only shows a toast.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && "/training/exam/exams".equals(e.getUrl()) && mAdapter.getItemCount() == 0) {
            List<BaseRecyclerData> data = new ArrayList<>();
            data.add(new BaseRecyclerData(0, 5));
            mAdapter.setData(data);
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveExamResultEvent(ExamEvent event) {
        // Reloads from page 0 when an exam result arrives, so the finished exam moves to its new
        // list.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Without a thread mode, EventBus runs this on the posting thread. All three tabs receive the
     * event, so each reloads with the new term.
     */
    @Subscribe
    public void verifySearchEvent(CommonSearchEvent event) {
        if (event != null && event.getSuperior() == 11) {
            searchStr = event.getValue();
            lazyLoad();
        }
    }

}
