/*
 * Presenter that reads the orders linked to an order's device, one page at a time, through the
 * HttpManager's Gson API. The OrderOrdersResponse goes to the view, or the RxException if the
 * request fails. Both go to the view only while it is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderDeviceContract;

import javax.inject.Inject;

public class OrderDevicePresenterImpl extends BasePresenterImpl<OrderDeviceContract.View>
        implements OrderDeviceContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderDevicePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderDeviceOrders(long orderNo, Long maxOrMinTime) {
        // The page size is fixed at 10. maxOrMinTime is a boxed Long, so a caller may pass null,
        // and that null goes to the API unchanged. The caller supplies the time cursor for the
        // next page.
        manager.getGsonHttpApi().ORDER_DEVICE_ORDERS(orderNo, maxOrMinTime, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderOrdersResponse>() {
                    @Override
                    public void onSuccess(OrderOrdersResponse data) {
                        if (mView != null) mView.showOrderDeviceOrders(data);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
