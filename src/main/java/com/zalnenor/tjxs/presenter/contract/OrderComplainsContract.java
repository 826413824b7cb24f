/*
 * Pairs a presenter request keyed by order id with a view callback that receives the complaints as
 * a concrete ArrayList of ComplainsBean, not a List.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;

import java.util.ArrayList;

public class OrderComplainsContract {

    public interface View extends BaseView {

        void showOrderComplains(ArrayList<ComplainsBean> complainsBean);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderComplains(long orderId);
    }
}
