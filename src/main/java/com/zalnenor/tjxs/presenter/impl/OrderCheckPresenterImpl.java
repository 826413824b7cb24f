/*
 * Presenter that loads the check result for one order and uploads a latitude and longitude for an
 * order, sending both requests through the HttpManager's Gson API. Each request runs through
 * RxUtils.handleResult and then rxSchedulerHelper before it is subscribed. The result or the
 * RxException then goes to the attached view. Every callback first checks mView, so a response
 * that arrives after the view is gone is dropped. The presenter keeps no state between calls, so
 * the two methods can be called in any order.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.OrderLocationUpdateParam;
import com.zalnenor.tjxs.http.model.response.OrderCheckResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderCheckContract;

import javax.inject.Inject;

public class OrderCheckPresenterImpl extends BasePresenterImpl<OrderCheckContract.View>
        implements OrderCheckContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderCheckPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderCheck(long orderNo) {
        // The second argument of ORDER_CHECK is always the constant 1, whatever the caller passes.
        manager.getGsonHttpApi().ORDER_CHECK(orderNo, 1)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderCheckResponse>() {
                    @Override
                    public void onSuccess(OrderCheckResponse datas) {
                        if (mView != null) mView.orderCheckResult(datas);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    @Override
    public void updateOrderLocation(long orderNo, double lat, double lng) {
        // A zero order number, latitude or longitude returns at once with no request and no view
        // callback. For example, lat 0.0 with lng 114.0 sends nothing.
        if (orderNo == 0 || lat == 0 || lng == 0) return;
        OrderLocationUpdateParam param = new OrderLocationUpdateParam(orderNo, lat, lng);
        manager.getGsonHttpApi().ORDER_LOCATION_UPDATE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) mView.updateOrderLocationSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
