/*
 * Pairs a praise request for an order id with a no-argument success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class PraiseContract {

    public interface View extends BaseView {

        void praiseSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void doPraise(long orderId);
    }
}
