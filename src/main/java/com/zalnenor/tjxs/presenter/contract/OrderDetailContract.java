/*
 * Pairs a presenter request for one order's detail by order id with a view callback that receives
 * an OrderDetBean.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.model.OrderDetBean;

public class OrderDetailContract {

    public interface View extends BaseView {

        void showOrderDet(OrderDetBean orderDet);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderDet(long orderId);
    }
}
