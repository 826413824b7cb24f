/*
 * Pairs a presenter request that takes two ids, id and oId, with a view callback that receives one
 * OrderAppealDetailResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderAppealDetailResponse;

public class OrderCheckDetailContract {

    public interface View extends BaseView {

        void showOrderAppealDetail(OrderAppealDetailResponse detail);
    }

    public interface Presenter extends BasePresenter<View> {

        void getOrderAppealDetail(long id, long oId);
    }
}
