/*
 * Pairs loading and saving feedback for an order with a detail callback and a no-argument
 * save-success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderFeedBackDetResponse;

public class OrderFeedBackContract {

    public interface View extends BaseView {

        void showFeedBackDet(OrderFeedBackDetResponse detResponse);
        void onSaveSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getFeedBackDet(long orderId);

        /**
         * The id is a boxed Long, so null can be passed, while orderId is a primitive and always
         * has a value.
         */
        void saveFeedBack(Long id, long orderId, String content);
    }
}
