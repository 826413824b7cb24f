/*
 * Pairs a presenter that queries paper information by exam id and starts an exam by paper id with
 * a view for each response.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainingExamPaperResponse;

/**
 * 开始考试 - view and presenter
 */
public class TrainExamStartContract {

    public interface Presenter extends BasePresenter<View> {
        void queryExamPaperInfo(long examId);

        /**
         * Takes a paper id, not the exam id passed to queryExamPaperInfo.
         */
        void doStartExam(long paperId);
    }

    public interface View extends BaseView {
        void onExamPaperInfo(TrainingExamPaperResponse resp);

        void onExamStart(TrainExamStartResponse resp);
    }

}
