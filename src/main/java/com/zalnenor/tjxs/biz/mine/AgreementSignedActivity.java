/*
 * Shows the clauses the user signed, with the signing time. initInject fills the fields and
 * attaches the presenter. initEventAndData then builds the list, shows a loading dialog and asks
 * the presenter for the data. The presenter answers through setPromiseData or showError, and both
 * dismiss the dialog. The presenter is detached again in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.AgreementSignedView;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

import javax.inject.Inject;

/**
 * describe 客户服务规范承诺书
 */
public class AgreementSignedActivity extends BaseActivity implements PromiseSignContract.View{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;
    @Inject
    PromiseSignPresenterImpl mPromiseSignPresenter;
    @Inject
    AgreementSignedView mSignedView;
    /**
     * Built once in initRecyclerView over the injected row view; setRecyclerData replaces all of
     * its rows at once.
     */
    private RVAdapter<AgreeDetailResponse.AgreeItemsBean> mAdapter;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AgreementSignedActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_agreement_signed;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Injection has to finish on the line above first, because the presenter field is null
        // until then. After this, the presenter can call back setPromiseData or showError.
        mPromiseSignPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("客户服务规范承诺书");
        initRecyclerView();
        setTargetView(mRecyclerView);
        // The dialog stays up until setPromiseData or showError dismisses it.
        showLoadingDialog();
        mPromiseSignPresenter.getPromiseData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with attachView in initInject.
        mPromiseSignPresenter.detachView();
    }


    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(mSignedView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setRecyclerData(AgreeDetailResponse response) {
        // A null response and an empty item list both lead to the empty state. getAgreeItems()
        // must not return null here, or size() throws.
        if (response == null || response.getAgreeItems().size() == 0) {
            showEmptyError();
            return;
        }
        showContent();
        // The agree time goes through DateUtil with the pattern yyyy/MM/dd HH:mm and is placed
        // into the promise_agree_time string resource.
        tv_sign_time.setText(getString(R.string.promise_agree_time,
                DateUtil.getDateToString(response.getAgreeTime(), "yyyy/MM/dd HH:mm")));
        mAdapter.setDatas(response.getAgreeItems());
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // Every error shows a toast, but only a network error code switches the screen to the
        // network-error state.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
    }

    @Override
    public void setPromiseData(AgreeDetailResponse response) {
        dismissLoadingDialog();
        setRecyclerData(response);
    }
}
