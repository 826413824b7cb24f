/*
 * Pairs a presenter request for an order's diary entries by order id with a view callback that
 * receives them as a list of OrderDiaryListResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;

import java.util.List;

public class OrderDiaryListContract {

    public interface View extends BaseView {

        void showDiaryList(List<OrderDiaryListResponse> data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getDiaryList(long orderId);
    }
}
