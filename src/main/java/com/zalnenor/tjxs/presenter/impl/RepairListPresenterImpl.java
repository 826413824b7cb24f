/*
 * Loads the repair-item groups for one order and hands them to the attached view. getRepairList
 * calls ORDER_SERVICE_GROUPS through the HttpManager's Gson API and passes the stream through
 * RxUtils.handleResult and rxSchedulerHelper. A BaseSubscriber then sends the outcome to
 * setRepairList or showError. The constructor stores the injected Activity alongside the manager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RepairListContract;

import javax.inject.Inject;

/**
 * 功能：维修项
 */

public class RepairListPresenterImpl extends BasePresenterImpl<RepairListContract.View> implements RepairListContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RepairListPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRepairList(long orderNo) {
        // Each call starts its own request, and this class does not keep the subscription.
        manager.getGsonHttpApi().ORDER_SERVICE_GROUPS(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RepairListWrapper>() {
                    @Override
                    public void onSuccess(RepairListWrapper repairListWrapper) {
                        // Results are dropped when mView is null at delivery, so a response that
                        // arrives after the view is gone has no effect.
                        if (mView != null)
                            mView.setRepairList(repairListWrapper);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The failure is wrapped in a new RxException tagged with the endpoint
                        // path, so showError gets the original error together with the request it
                        // came from. The other presenters here pass e on unwrapped.
                        if (mView != null)
                            mView.showError(new RxException(e, "/order/service/groups"));
                    }
                });
    }
}
