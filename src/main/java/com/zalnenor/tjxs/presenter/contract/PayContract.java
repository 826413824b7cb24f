/*
 * Pairs a payment request, given an int type and an untyped payInfo object, with separate success
 * and failure callbacks.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class PayContract {

    public interface View extends BaseView {

        void onPaySuccess();

        void onPayFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void showPay(int type, Object payInfo);

    }
}
