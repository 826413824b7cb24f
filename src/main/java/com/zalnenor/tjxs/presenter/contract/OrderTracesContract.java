/*
 * Pairs a presenter request for an order's traces by order id with a callback that receives them
 * as a list of OrderProgressResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderProgressResponse;

import java.util.List;

public class OrderTracesContract {

    public interface View extends BaseView {

        void showOrderTraces(List<OrderProgressResponse> mList);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderTraces(long orderId);
    }
}
