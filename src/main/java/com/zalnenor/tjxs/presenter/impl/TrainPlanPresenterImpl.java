/*
 * Presenter for the training plan list. getTrainPlan requests one page from TRAINING_PLAN_SEARCH,
 * passes it through RxUtils.handleResult and rxSchedulerHelper, and hands either the response or
 * the error to the inherited mView.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainPlanResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainPlanContract;

import javax.inject.Inject;

/**
 * 培训计划
 */

public class TrainPlanPresenterImpl extends BasePresenterImpl<TrainPlanContract.View> implements TrainPlanContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainPlanPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTrainPlan(int page) {
        // The page size is fixed at 10 here, and the caller supplies only the page number, which
        // is forwarded unchanged. A view that pages through results must therefore assume 10 rows
        // per request.
        manager.getGsonHttpApi().TRAINING_PLAN_SEARCH(page, 10)
                .compose(RxUtils.<TrainPlanResponse>handleResult())
                .compose(RxUtils.<TrainPlanResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainPlanResponse>() {
                    @Override
                    public void onSuccess(TrainPlanResponse trainPlanResponse) {
                        // The null check drops results that arrive after the view has been
                        // detached.
                        if (mView != null) {
                            mView.showTrainPlan(trainPlanResponse);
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
