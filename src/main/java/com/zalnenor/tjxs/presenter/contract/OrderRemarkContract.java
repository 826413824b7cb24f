/*
 * Pairs querying, adding and updating an order remark with one callback for the
 * OrderRemarkQueryResponse and another for a String result.
 */
package com.zalnenor.tjxs.presenter.contract;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderRemarkBean;
import com.zalnenor.tjxs.http.model.response.OrderRemarkQueryResponse;

public class OrderRemarkContract {

    public interface View extends BaseView {

        void getRemarkSuccess(OrderRemarkQueryResponse data);
        void onRemarkSuccess(String data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getRemark(long orderId);
        void addRemark(long orderId, @NonNull OrderRemarkBean orderRemark);
        void updateRemark(@NonNull OrderRemarkBean orderRemark);
    }
}
