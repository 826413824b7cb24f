/*
 * Pairs a parameterless request for an unfinished exam with a view receiving a
 * TrainExamStartResponse, the type TrainExamStartContract also delivers.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;

/**
 * 查询 未完成的考试
 */
public class TrainExamUndoneContract {

    public interface Presenter extends BasePresenter<View> {
        void getUndoneExam();
    }

    public interface View extends BaseView {
        void showUndoneExam(TrainExamStartResponse resp);
    }

}
