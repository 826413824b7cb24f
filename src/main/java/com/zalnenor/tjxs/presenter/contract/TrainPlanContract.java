/*
 * Pairs a presenter that requests the training plan for an int page index with a view receiving a
 * TrainPlanResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainPlanResponse;

public class TrainPlanContract {

    public interface Presenter extends BasePresenter<View> {
        void getTrainPlan(int pageIndex);
    }

    public interface View extends BaseView {
        void showTrainPlan(TrainPlanResponse data);
    }

}
