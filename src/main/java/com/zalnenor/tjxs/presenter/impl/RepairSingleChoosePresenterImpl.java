/*
 * Fetches the selectable options inside one repair service and passes the list to the view.
 * getOrderServiceOptions calls ORDER_SERVICE_OPTIONS with the service id. It runs the result
 * through RxUtils.handleResult and rxSchedulerHelper, then delivers it to
 * setOrderServiceOptionsList or reports the failure through showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RepairSingleChooseContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能：维修项内层项目
 */

public class RepairSingleChoosePresenterImpl extends BasePresenterImpl<RepairSingleChooseContract.View> implements RepairSingleChooseContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RepairSingleChoosePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getOrderServiceOptions(int serviceId) {
        // serviceId is an int here, while the order and item ids in the sibling presenters are
        // long. The value goes to the API unchanged.
        manager.getGsonHttpApi().ORDER_SERVICE_OPTIONS(serviceId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderServiceOptions>>() {
                    @Override
                    public void onSuccess(List<OrderServiceOptions> orderServiceOptions) {
                        // The list is forwarded as received, with no null or empty check at this
                        // point, so the view has to handle an empty list.
                        if (mView != null)
                            mView.setOrderServiceOptionsList(orderServiceOptions);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
