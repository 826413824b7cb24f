/*
 * Fetches one page of orders with filters and passes the parsed OrderOrdersResponse to
 * OrderOrdersContract.View, or passes the error to showError. The request goes through the
 * HttpManager's Gson API, composed with RxUtils.handleResult and then RxUtils.rxSchedulerHelper.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderOrdersContract;

import javax.inject.Inject;

public class OrderOrdersPresenterImpl extends BasePresenterImpl<OrderOrdersContract.View> implements OrderOrdersContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderOrdersPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderList(Long maxOrMinTime, int status, double lng, double lat, String keyword, Integer sort) {
        // The page size is fixed at 10 as the third argument, between status and the coordinates.
        // maxOrMinTime and sort are boxed types, so callers may pass null for either, while lng
        // and lat are primitives and always carry a value.
        manager.getGsonHttpApi().ORDER_ORDERS(maxOrMinTime, status, 10, lng, lat, keyword, sort)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderOrdersResponse>() {
                    @Override
                    public void onSuccess(OrderOrdersResponse orderOrdersResponse) {
                        // If the view was detached before the page arrived, the list is dropped
                        // rather than delivered.
                        if (mView != null) {
                            mView.showOrderList(orderOrdersResponse);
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
