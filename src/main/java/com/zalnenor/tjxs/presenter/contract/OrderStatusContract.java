/*
 * Pairs an argument-free request for order statuses with a view callback that receives them as a
 * list of OrderStatusResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;

import java.util.List;

public class OrderStatusContract {

    public interface View extends BaseView {

        void showOrderStatus(List<OrderStatusResponse> orderStatusResponses);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderStatus();
    }
}
