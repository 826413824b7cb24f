/*
 * Loads the detail for one order entry for an OrderCheckDetailContract view by calling
 * ORDER_CHECK_DETAIL with an order number and a history id. The response runs through
 * RxUtils.handleResult and rxSchedulerHelper. On success it goes to the view as an
 * OrderAppealDetailResponse, and on failure as an RxException; both are skipped when mView is
 * null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderAppealDetailResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderCheckDetailContract;

import javax.inject.Inject;

public class OrderCheckDetailPresenterImpl extends BasePresenterImpl<OrderCheckDetailContract.View>
        implements OrderCheckDetailContract.Presenter {
    private HttpManager manager;

    /**
     * Dagger supplies the HttpManager through the constructor; the presenter never replaces it.
     */
    @Inject
    public OrderCheckDetailPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Both ids are longs passed straight into the request with no checking here, so any value the
     * caller gives is sent as is.
     */
    @Override
    public void getOrderAppealDetail(long orderNo, long historyId) {
        manager.getGsonHttpApi()
                .ORDER_CHECK_DETAIL(orderNo, historyId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderAppealDetailResponse>() {
                    // The detail reaches showOrderAppealDetail already unwrapped by handleResult.
                    @Override
                    public void onSuccess(OrderAppealDetailResponse data) {
                        if (mView != null)
                            mView.showOrderAppealDetail(data);
                    }

                    // Errors go to showError as received.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
