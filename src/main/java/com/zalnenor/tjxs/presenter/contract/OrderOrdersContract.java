/*
 * Pairs a paged order list request with a callback that receives a single OrderOrdersResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderOrdersResponse;

public class OrderOrdersContract {

    public interface View extends BaseView {

        void showOrderList(OrderOrdersResponse ordersResponse);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * subAccountId and status are boxed, so they may be null, while the page number and
         * coordinates are primitives.
         */
        void getOrderList(Long subAccountId, int pageNo, double latitude, double longitude, String qryKey, Integer status);
    }
}
