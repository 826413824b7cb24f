/*
 * Presenter for the online training screen, with two independent requests. getTrainData loads the
 * index from TRAIN_INDEX, and getTrainDocDtl loads one document's detail from KNOWLEDGE_SCAN by
 * id. Each response passes through RxUtils.handleResult and rxSchedulerHelper. Results or errors
 * reach the inherited mView only if it is still set when the callback runs. The two calls share no
 * state, so they may be issued in any order or at the same time.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainContract;

import javax.inject.Inject;

/**
 * 在线培训
 */

public class TrainPresenterImpl extends BasePresenterImpl<TrainContract.View> implements TrainContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTrainData() {
        manager.getGsonHttpApi().TRAIN_INDEX()
                .compose(RxUtils.<TrainResponse>handleResult())
                .compose(RxUtils.<TrainResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainResponse>() {
                    @Override
                    public void onSuccess(TrainResponse trainResponse) {
                        if (mView != null) {
                            mView.showTrainData(trainResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Index failures are rewrapped in a new RxException carrying the path
                            // string "/training/index". Document-detail failures below are passed
                            // through exactly as received.
                            mView.showError(new RxException(e,"/training/index"));
                        }
                    }
                });
    }

    @Override
    public void getTrainDocDtl(long id) {
        // The id is sent unchanged. Success goes to getTrainDocDtlSuccess rather than to a show
        // method, so the view handles the detail as a callback separate from showTrainData.
        manager.getGsonHttpApi().KNOWLEDGE_SCAN(id)
                .compose(RxUtils.<TrainDocDtlResponse>handleResult())
                .compose(RxUtils.<TrainDocDtlResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainDocDtlResponse>() {
                    @Override
                    public void onSuccess(TrainDocDtlResponse trainDocDtlResponse) {
                        if (mView != null) {
                            mView.getTrainDocDtlSuccess(trainDocDtlResponse);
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
