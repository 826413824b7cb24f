/*
 * Pairs a parameterless timeout-configuration request with a view that receives the configuration
 * as a list of OrderStatusResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;

import java.util.List;

public class TimeOutConfigContract {

    public interface Presenter extends BasePresenter<View> {
        void getTimeOutConfig();
    }

    public interface View extends BaseView {

        void showTimeOutConfig(List<OrderStatusResponse> data);
    }
}
