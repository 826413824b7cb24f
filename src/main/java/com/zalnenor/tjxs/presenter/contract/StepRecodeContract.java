/*
 * Pairs a presenter that fetches step data by order, group and step id with a view receiving one
 * RepairStep.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RepairStep;

public class StepRecodeContract {
    public interface Presenter extends BasePresenter<View> {
        void getStepData(long orderID, long groupId, long stepId);
    }

    public interface View extends BaseView {
        void setStepData(RepairStep data);
    }
}
