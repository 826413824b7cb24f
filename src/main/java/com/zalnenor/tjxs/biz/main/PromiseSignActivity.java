/*
 * Screen where the user signs the promise letter. On start it asks PromiseSignPresenterImpl for
 * the letter. setPromiseData then fills two tip texts and a checkbox list, and starts a countdown
 * from the time the server sends. The agree button stays grey and does nothing until two things
 * are true: the countdown has reached zero and every item in the list is ticked. Then it turns
 * orange and calls SignAgreementPresenterImpl.signAgreement. On success, agreementSigned saves
 * protocolStatus 1 on the stored user and posts PromiseAgreeEvent, which closes PromiseActivity,
 * and then this screen closes too.
 */
package com.zalnenor.tjxs.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.main.adapter.AgreeItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.PromiseAgreeEvent;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;
import com.zalnenor.tjxs.presenter.contract.SignAgreementContract;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SignAgreementPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Description: 承诺书签署
 */
public class PromiseSignActivity extends BaseActivity implements PromiseSignContract.View,
        SignAgreementContract.View {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PromiseSignActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @Inject
    PromiseSignPresenterImpl mPromiseSignPresenter;
    @Inject
    SignAgreementPresenterImpl mSignAgreementPresenterImpl;

    private RVAdapter<AgreeDetailResponse.AgreeItemsBean> mAdapter;
    /**
     * Seconds left before agreeing is allowed. It is replaced by the server value in
     * setPromiseData, and the click handlers treat any value of 0 or less as finished.
     */
    private long timeAfter = 30;
    /**
     * Subscription for the countdown ticks. It stays null until startTimer runs, and it is
     * disposed either when the count reaches zero or when the screen is destroyed.
     */
    private Disposable disposable;

    @Override
    public int getLayout() {
        return R.layout.activity_promise_sign;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because the two presenter fields are null until
        // inject has run.
        getActivityComponent().inject(this);
        mPromiseSignPresenter.attachView(this);
        mSignAgreementPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        initRecyclerView();
        showLoadingDialog();
        mPromiseSignPresenter.getPromiseData();
        setTargetView(mRecyclerView);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new AgreeItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                // Ticking an item flips its agreed flag and redraws only that row. All items are
                // then checked again so the button colour matches the new state.
                AgreeDetailResponse.AgreeItemsBean bean = mAdapter.getData(position);
                bean.setAgreed(!bean.isAgreed());
                mAdapter.notifyItemChanged(position);

                boolean isAllAgreed = true;
                List<AgreeDetailResponse.AgreeItemsBean> datas = mAdapter.getDatas();
                for (AgreeDetailResponse.AgreeItemsBean data : datas) {
                    if (!data.isAgreed()){
                        isAllAgreed = false;
                        break;
                    }
                }
                if (!isAllAgreed){
                    ViewUtil.setViewShapeColor(tvAgree,getResources().getColor
                            (R.color.color_cecccb));
                    return;
                }
                // If all items are ticked but the countdown is still running, the button stays
                // grey. The timer's final tick turns it orange later.
                if (timeAfter <= 0){
                    ViewUtil.setViewShapeColor(tvAgree,getResources().getColor
                            (R.color.color_ff6633));
                }
            }
        });
    }

    /**
     * Shows the button in grey with the starting count, then ticks once per second. With a server
     * time of 3, the button shows 3, then 2 and 1, and on the third tick it reaches 0 and shows "同
     * 意".
     */
    private void startTimer() {
        tvAgree.setVisibility(View.VISIBLE);
        ViewUtil.setViewShapeColor(tvAgree, getResources().getColor(R.color.color_cecccb));
        tvAgree.setText(getString(R.string.promise_agree, timeAfter));
        // Observable.interval first emits after one second. observeOn moves each tick to the main
        // thread so the TextView can be updated. The first tick also comes after setPromiseData
        // has filled the adapter.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        timeAfter--;
                        if (timeAfter <= 0) {
                            // The subscription disposes itself so the count does not go below 0. A
                            // server time of 0 or less still waits for one tick, which takes it to
                            // -1 or lower.
                            disposable.dispose();
                            //倒计时结束
                            tvAgree.setText("同  意");
                            boolean isAllAgreed = true;
                            List<AgreeDetailResponse.AgreeItemsBean> datas = mAdapter.getDatas();
                            for (AgreeDetailResponse.AgreeItemsBean data : datas) {
                                if (!data.isAgreed()){
                                    isAllAgreed = false;
                                    break;
                                }
                            }
                            // If some items are still unticked when time runs out, the button
                            // keeps its grey colour. Ticking the last item later turns it orange
                            // through the item click listener.
                            if (!isAllAgreed){
                                return;
                            }
                            ViewUtil.setViewShapeColor(tvAgree,getResources().getColor
                                    (R.color.color_ff6633));
                        }
                        else {
                            tvAgree.setText(getString(R.string.promise_agree, timeAfter));
                        }
                    }
                });

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPromiseSignPresenter.detachView();
        mSignAgreementPresenterImpl.detachView();
        // The check is needed because disposable is still null if the letter data never arrived.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showError(RxException exception) {
        dismissLoadingDialog();
        TjxsLib.showToast(exception.getMessage());
        // Every error shows a toast. The network-error page is shown only when loading the letter
        // detail fails with TjxsCodes.HTTP_NET_ERROR. A network failure while signing only gives
        // the toast.
        if ("/user/protocol/detail".equals(exception.getUrl()) && exception.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
            showNetError();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                doCommonBack();
                break;
            case R.id.tv_agree:
                // Taps during the countdown are ignored without any message. After it ends, one
                // unticked item shows a toast and stops the request. An empty item list passes the
                // check and goes on to sign.
                if (timeAfter > 0){
                    return;
                }
                List<AgreeDetailResponse.AgreeItemsBean> datas = mAdapter.getDatas();
                for (AgreeDetailResponse.AgreeItemsBean data : datas) {
                    if (!data.isAgreed()){
                        TjxsLib.showToast("请全部勾选");
                        return;
                    }
                }
                showLoadingDialog();
                mSignAgreementPresenterImpl.signAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPromiseData(AgreeDetailResponse detailResponse) {
        dismissLoadingDialog();
        // A null response shows the empty state and starts no timer, so the agree button is never
        // set up.
        if (detailResponse == null) {
            showEmptyError();
        } else {
            showContent();
            tvTips1.setText(detailResponse.getDesc());
            tvTips2.setText(detailResponse.getTip());
            // The server time replaces the default of 30 before the timer starts, so the countdown
            // uses the server's length.
            timeAfter = detailResponse.getTime();
            startTimer();
            mAdapter.setDatas(detailResponse.getAgreeItems());
        }
    }

    @Override
    public void agreementSigned() {
        dismissLoadingDialog();
        UserInfo userInfo = UserMgr.getInstance().getUser();
        userInfo.setProtocolStatus(1);
        UserMgr.getInstance().saveUser(userInfo);
        TjxsLib.eventPost(new PromiseAgreeEvent());
        finish();
    }
}
