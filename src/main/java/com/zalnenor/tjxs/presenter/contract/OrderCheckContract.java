/*
 * Pairs two presenter requests keyed by order id, one fetching a check result and one sending a
 * location, with one view callback for each.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderCheckResponse;

public class OrderCheckContract {

    public interface View extends BaseView {

        void orderCheckResult(OrderCheckResponse result);

        void updateOrderLocationSuccess();

    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderCheck(long orderId);

        /**
         * Latitude comes before longitude, and both are primitive doubles, so a value must always
         * be supplied.
         */
        void updateOrderLocation(long orderId, double lat, double lng);

    }
}
