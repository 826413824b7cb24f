/*
 * Fetches the tracking history for one shipment and passes it to the view. getTraceData forwards
 * code and number unchanged to LOGISTIC_TRACES and unwraps the reply through RxUtils.handleResult.
 * It then delivers either the LogisticTraceResponse or the RxException, each only while mView is
 * non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.LogisticStatusContract;

import javax.inject.Inject;

public class LogisticStatusPresenterImpl extends BasePresenterImpl<LogisticStatusContract.View> implements LogisticStatusContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public LogisticStatusPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getTraceData(String code, String number) {
        // Each call subscribes a new request and no earlier one is cancelled, so repeated calls
        // each deliver their own result to setTraceData.
        manager.getGsonHttpApi().LOGISTIC_TRACES(code, number)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<LogisticTraceResponse>() {
                    @Override
                    public void onSuccess(LogisticTraceResponse logisticTraceResponse) {
                        if (mView != null) {
                            mView.setTraceData(logisticTraceResponse);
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
