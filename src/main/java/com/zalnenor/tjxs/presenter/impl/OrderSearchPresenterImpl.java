/*
 * Runs a paged order search against a remote endpoint and hands the result or the error to the
 * attached view. getOrderSearch forwards location, page, sort order, filters and keyword to the
 * API. It passes the reply through handleResult and then rxSchedulerHelper, and a BaseSubscriber
 * delivers it to showOrderSearchList, or the error to showError, only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderSearchResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderSearchContract;

import java.util.List;

import javax.inject.Inject;

public class OrderSearchPresenterImpl extends BasePresenterImpl<OrderSearchContract.View>
        implements OrderSearchContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderSearchPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderSearch(double lng, double lat, int page, int sortBy, String cityId, String deviceTypeId, List<String> serviceIds, String keyword) {
        manager.getGsonHttpApi()
                .ORDER_SEARCH(lng, lat, page, 10, sortBy, cityId, deviceTypeId, serviceIds, keyword)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderSearchResponse>() {
                    @Override
                    public void onSuccess(OrderSearchResponse response) {
                        if (mView != null) {
                            mView.showOrderSearchList(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Failures are wrapped in a new RxException tagged with the literal
                            // search path, unlike the other presenters here, which pass the
                            // exception on unchanged.
                            mView.showError(new RxException(e, "/order/search"));
                        }
                    }
                });

    }
}
