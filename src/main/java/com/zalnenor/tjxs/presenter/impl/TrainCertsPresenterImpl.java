/*
 * Fetches the training certificate list and passes it to the TrainCertsContract.View. The single
 * request runs through RxUtils.handleResult() and RxUtils.rxSchedulerHelper(). On success the list
 * goes to showCerts, and on failure the error goes to showError unchanged.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainCertsContract;

import java.util.List;

import javax.inject.Inject;

public class TrainCertsPresenterImpl extends BasePresenterImpl<TrainCertsContract.View>
        implements TrainCertsContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainCertsPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /*获取培训证书列表接口*/
    @Override
    public void getTrainCerts() {
        // Each call issues a fresh request, with no retry or caching. Both callbacks do nothing
        // when mView is null, so a response that arrives with no view attached is dropped.
        manager.getGsonHttpApi().TRAINING_CERT_CERTS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<TrainCertsResponse>>() {
                    @Override
                    public void onSuccess(List<TrainCertsResponse> response) {
                         if (mView != null) mView.showCerts(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
