/*
 * Pairs a parameterless request for order filter parameters with a view that receives them as one
 * OrderFilterResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;

public class SlideFilterContract {
    public interface Presenter extends BasePresenter<View> {
        void getOrderFilterParam();
    }

    public interface View extends BaseView {
        void setOrderFilterParam(OrderFilterResponse data);
    }
}
