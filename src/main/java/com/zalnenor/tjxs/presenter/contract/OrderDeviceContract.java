/*
 * Pairs a request for a device's orders with a callback that receives an OrderOrdersResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;

public class OrderDeviceContract {

    public interface View extends BaseView {

        void showOrderDeviceOrders(OrderOrdersResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * The order id is a boxed Long, so callers may pass null, unlike the primitive device id.
         */
        void getOrderDeviceOrders(long deviceId, Long orderId);
    }
}
