/*
 * Pairs a presenter that requests service options for an int type with a view that receives them
 * as a list of OrderServiceOptions.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;

import java.util.List;

public class RepairSingleChooseContract {
    public interface Presenter extends BasePresenter<View> {
        void getOrderServiceOptions(int type);
    }

    public interface View extends BaseView {
        void setOrderServiceOptionsList(List<OrderServiceOptions> data);
    }
}
