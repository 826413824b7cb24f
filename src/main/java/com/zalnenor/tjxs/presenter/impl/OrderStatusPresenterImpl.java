/*
 * Loads the order status configuration list from the server and passes it to the attached view.
 * The request goes through handleResult, then retryWithDelay, then rxSchedulerHelper, before a
 * BaseSubscriber forwards either the list or the error to mView. Delivery is skipped whenever
 * mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderStatusContract;

import java.util.List;

import javax.inject.Inject;

public class OrderStatusPresenterImpl extends BasePresenterImpl<OrderStatusContract.View>
        implements OrderStatusContract.Presenter{
    private HttpManager manager;

    @Inject
    public OrderStatusPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderStatus() {
        manager.getGsonHttpApi()
                .ORDER_STATUS_CONFIG()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.retryWithDelay())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderStatusResponse>>() {
                    @Override
                    public void onSuccess(List<OrderStatusResponse> orderStatusResponses) {
                        if (mView != null) {
                            mView.showOrderStatus(orderStatusResponses);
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
