/*
 * Pairs an argument-free request for order statistics with a view callback that receives them as a
 * list of OrderStatResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderStatResponse;

import java.util.List;

public class OrderStatContract {

    public interface View extends BaseView {

        void showOrderStat(List<OrderStatResponse> statResponses);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderStat();
    }
}
