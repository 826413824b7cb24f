/*
 * Pairs a request that takes both an order id and an order number string with a callback that
 * receives a String result.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class OrderPhoneCompleteContract {

    public interface View extends BaseView {

        void onOrderPhoneCompleteSuccess(String data);
    }

    public interface Presenter extends BasePresenter<View> {

        void doOrderPhoneComplete(long orderId, String orderNo);
    }
}
