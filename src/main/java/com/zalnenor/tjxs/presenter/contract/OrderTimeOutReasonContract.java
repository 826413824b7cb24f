/*
 * Pairs loading the list of timeout reasons with saving one for an order, given an int reason id
 * and free text, each with its own view callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderTimeOutReasonResponse;

import java.util.List;

public class OrderTimeOutReasonContract {

    public interface View extends BaseView {

        void showTimeOutReason(List<OrderTimeOutReasonResponse> data);

        void doSaveTimeOutSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getTimeOutReason();

        void saveTimeOutReason(long orderId, int reasonId, String content);
    }
}
