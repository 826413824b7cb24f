/*
 * Lists the steps of one service's repair record and opens StepDetActivity on the tapped step. The
 * record id and ServiceBean arrive as intent extras. onResume asks the presenter for step data
 * unless the record already loaded is view-only. setStepData stores the record and either shows
 * the empty state or fills the title and list, and taps do nothing until a non-null record has
 * been stored.
 */
package com.zalnenor.tjxs.biz.order.repair.step;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.repair.step.item.StepItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.RepairStep;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.presenter.contract.StepRecodeContract;
import com.zalnenor.tjxs.presenter.impl.StepRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import javax.inject.Inject;

public class StepRecodeActivity extends BaseActivity implements StepRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    StepRecodePresenterImpl mStepRecodePresenter;
    /**
     * Read in onResume for the service id and order number, so the "bean" extra is needed for
     * every load.
     */
    private RepairListResponse.ServiceBean mService;
    private RVAdapter<StepBean> mAdapter;
    private RepairStep repairStep;
    private long id;

    public static void start(Activity activity, long id, RepairListResponse.ServiceBean service) {
        Intent intent = new Intent(activity, StepRecodeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bean", service);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_step_recode;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mStepRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        id = getIntent().getLongExtra("id", 0);
        mService = getIntent().getParcelableExtra("bean");
        setTargetView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new StepItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                if (repairStep != null) {
                    // The adapter position is used directly as the step index because the list
                    // holds exactly repairStep.getSteps().
                    StepDetActivity.start(StepRecodeActivity.this, repairStep, position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up steps saved in StepDetActivity; once a view-only
        // record has loaded, it is not fetched again.
        if (repairStep == null || !repairStep.isViewOnly()) {
            showLoadingDialog();
            mStepRecodePresenter.getStepData(id, mService.getServiceId(), mService.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mStepRecodePresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // Only a network failure of the "/order/service/detail" request switches to the network
        // error view; other errors show just the toast.
        if (TextUtils.equals(e.getUrl(), "/order/service/detail") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void setStepData(RepairStep repairStep) {
        dismissLoadingDialog();
        // Stored before the check, so a null result also leaves item taps inactive.
        this.repairStep = repairStep;
        if (repairStep == null || repairStep.getSteps().size() == 0) {
            showEmptyError();
        } else {
            showContent();
            tvTopTitle.setText(repairStep.getServiceTemplateName());
            mAdapter.setDatas(repairStep.getSteps());
        }
    }
}
