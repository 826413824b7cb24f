/*
 * Shows the progress of one complaint. On start it reads the complaint number and the entry index
 * from the launch intent, shows a loading dialog and asks the injected presenter for the progress,
 * which answers through showProgress or showError. The response is a list of entries. When it has
 * more than one, a horizontal title strip lists their names, and tapping a title redraws the
 * vertical trace list for that entry. mCurrentPos is the shared index that ties the title strip,
 * the trace list and the response together. The presenter is attached in initInject and detached
 * in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.zalnenor.tjxs.biz.appeal.adapter.AppealDtlTitleAdapter;
import com.zalnenor.tjxs.biz.appeal.adapter.AppealProgressAdapter;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ComplainProgressContract;
import com.zalnenor.tjxs.presenter.impl.ComplainProgressPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppealProgressActivity extends BaseActivity implements ComplainProgressContract.View {

    /**
     * Intent key for the entry shown first. The complaint number travels under a literal key, so
     * start and initEventAndData must use the same string.
     */
    private static final String EXTRA_CUR_POS = "extra_cur_pos";
    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.rcv_title) RecyclerView rcv_title;
    @BindView(R.id.rcv_progress) RecyclerView rcv_progress;

    @Inject ComplainProgressPresenterImpl mComplainProgressPresenter;

    private AppealDtlTitleAdapter mTitleAdapter;
    private AppealProgressAdapter mProgressAdapter;
    private List<BaseRecyclerData> mTitleList = new ArrayList<>();
    private List<BaseRecyclerData> mProgressList = new ArrayList<>();

    private long mComplainNo;
    /**
     * Latest list from the presenter. It stays null until showProgress runs, so setRecyclerData
     * and setTitleData check it before indexing.
     */
    private List<ComplainProgressResponse> mResponse;
    private int mCurrentPos = 0;//投诉进度默认显示第一条~

    /**
     * Opens the screen for one complaint, and curPos picks the entry shown first. For example, 1
     * selects the second entry when the response has at least two.
     */
    public static void start(Activity context, long complainNo, int curPos) {
        Intent intent = new Intent(context, AppealProgressActivity.class);
        intent.putExtra("extra_complain_no", complainNo);
        intent.putExtra(EXTRA_CUR_POS, curPos);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_progress;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching here, before initEventAndData sends the request, lets the presenter's
        // callbacks reach this view.
        mComplainProgressPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.appeal_progress_title));
        // Both recyclers get their adapters before the request goes out, so the callbacks always
        // find mTitleAdapter and mProgressAdapter set.
        initTitleRecycler();
        initProgressRecycler();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, which means complaint 0 and the first entry.
            mComplainNo = intent.getLongExtra("extra_complain_no", 0);
            mCurrentPos = intent.getIntExtra(EXTRA_CUR_POS, 0);
            showLoadingDialog();
            mComplainProgressPresenter.getProgress(mComplainNo);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mComplainProgressPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        outOverridePendingTransition(this);
    }

    private void initTitleRecycler() {
        rcv_title.setVisibility(View.VISIBLE);
        rcv_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTitleAdapter = new AppealDtlTitleAdapter(this, mTitleList);
        rcv_title.setAdapter(mTitleAdapter);
        // A title tap centres the title and marks it selected. It stores the position in
        // mCurrentPos before rebuilding the traces, because setRecyclerData reads mCurrentPos.
        mTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_title:
                        ViewUtil.moveRcvItemToCenter(rcv_title, position);
                        mTitleAdapter.setCurrentPos(position);
                        mCurrentPos = position;
                        setRecyclerData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initProgressRecycler() {
        rcv_progress.setLayoutManager(new LinearLayoutManager(this));
        mProgressAdapter = new AppealProgressAdapter(this, mProgressList);
        rcv_progress.setAdapter(mProgressAdapter);
        mProgressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_img:
                        // Only rows holding a TracesBean open the image pager. The placeholder
                        // rows hold an Integer and are skipped, and the pager starts at the first
                        // attachment.
                        if (bean.getData() instanceof ComplainProgressResponse.TracesBean) {
                            ArrayList<String> imgs = ((ComplainProgressResponse.TracesBean) bean.getData()).getAttach();
                            ImagePagerActivity.start(AppealProgressActivity.this, imgs, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the trace list for mCurrentPos. If the response is missing, the index is past its
     * end, or the entry has no traces, one placeholder row with data 1 is shown instead. For
     * example, two entries and mCurrentPos 3 give the placeholder.
     */
    private void setRecyclerData() {
        mProgressList.clear();
        if (mResponse != null && mResponse.size() > mCurrentPos
                && mResponse.get(mCurrentPos).getTraces() != null) {
            mProgressList.addAll(ListUtil.getData(mResponse.get(mCurrentPos).getTraces(), 1));
        } else {
            mProgressList.add(new BaseRecyclerData(Integer.valueOf(1), 2));
        }
        mProgressAdapter.setData(mProgressList);
    }

    private void setTitleData() {
        // A null or empty response leaves the title strip as it is.
        if (mResponse == null || mResponse.size() == 0) return;
        // A single entry needs no selector, so the strip is hidden.
        if (mResponse.size() == 1) {
            rcv_title.setVisibility(View.GONE);
        } else {
            rcv_title.setVisibility(View.VISIBLE);
            mTitleList.clear();
            for (ComplainProgressResponse data : mResponse) {
                mTitleList.add(new BaseRecyclerData(data.getName()));
            }
            mTitleAdapter.setData(mTitleList);
            mTitleAdapter.setCurrentPos(mCurrentPos);
            // The scroll brings the selected title into the list first. The centring is then
            // posted 5 ms later on a Handler for the current thread.
            rcv_title.scrollToPosition(mCurrentPos);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.moveRcvItemToCenter(rcv_title, mCurrentPos);
                }
            }, 5L);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // Only a network failure of the progress request changes the view. The strip is hidden and
        // a single placeholder row with data 2 replaces the traces. Every other error only shows
        // the toast.
        switch (e.getUrl()) {
            case "/complain/trace/traces":
                if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                    rcv_title.setVisibility(View.GONE);
                    mProgressList.clear();
                    mProgressList.add(new BaseRecyclerData(Integer.valueOf(2), 2));
                    mProgressAdapter.setData(mProgressList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(List<ComplainProgressResponse> response) {
        dismissLoadingDialog();
        // Titles are set before traces. Both read mCurrentPos, which is taken from the intent
        // until a title is tapped.
        mResponse = response;
        setTitleData();
        setRecyclerData();
    }
}
