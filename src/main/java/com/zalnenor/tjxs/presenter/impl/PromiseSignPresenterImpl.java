/*
 * Presenter that fetches agreement details for a promise-signing screen and hands the
 * AgreeDetailResponse to the attached view. The request goes through HttpManager's Gson API,
 * RxUtils.handleResult and rxSchedulerHelper, and a BaseSubscriber routes the outcome.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;

import javax.inject.Inject;

public class PromiseSignPresenterImpl extends BasePresenterImpl<PromiseSignContract.View>
        implements PromiseSignContract.Presenter{
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PromiseSignPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * Takes no parameters. Success goes to setPromiseData and failure to showError, and neither
     * fires when mView is null after the view detaches.
     */
    @Override
    public void getPromiseData() {
        manager.getGsonHttpApi()
                .AGREE_DETAIL()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AgreeDetailResponse>() {
                    @Override
                    public void onSuccess(AgreeDetailResponse agreeDetailResponse) {
                        if (mView != null) {
                            mView.setPromiseData(agreeDetailResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
