/*
 * Declares the operations a presenter can run on an order, each taking a primitive order id as its
 * first argument, and the view callbacks that report their outcomes. Five of the nine callbacks
 * take no data; the operation, support-number and secret-number callbacks receive Strings, and the
 * complain callback receives a ComplainOrderResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;

public class OrderOperContract {

    public interface View extends BaseView {

        void onOrderAllowComplete();

        void onOrderOperSuccess(String data);

        void onComplainOrderSuccess(ComplainOrderResponse data);

        void onSignInSuccess();

        void onSignOutSuccess();

        void onUpdateStartWorkTimeSuccess();

        void getSupportNumSuccess(String res);

        void getSecretNoSuccess(String res);

        void getAXBResult();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Latitude and longitude are boxed Doubles here and in the complete, start-work and grab
         * calls, so either may be null.
         */
        void doOrderStartOff(long orderId, Double latitude, Double longitude);

        void doOrderAllowComplete(long orderId);

        void doOrderComplete(long orderId, String signatureUrl, String remark, int star, Double latitude, Double longitude);

        void doOrderComplain(long orderId);

        void doOrderStartWork(long orderId, Double latitude, Double longitude);

        void doOrderGrab(long orderId, Double latitude, Double longitude);

        void doOrderSignIn(long orderId);

        void doOrderSignOut(long orderId);

        void updateStartWorkTime(long orderId, long time);

        void getSupportNum(long orderId);

        void getSecretNo(long orderId);

        void queryAXBisCalled(long orderId);
    }
}
