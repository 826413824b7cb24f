/*
 * Pairs a presenter that sends answers during an exam with a view for the results; both requests
 * take the same TrainExamAnswerParam.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamAnswerParam;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.http.model.response.TrainExamSubmitResponse;

/**
 * 培训考试做题 View and Presenter
 */
public class TrainExamOperContract {

    public interface Presenter extends BasePresenter<View> {
        void doSubmitExam(TrainExamAnswerParam answerParam);

        void doAnswerExam(TrainExamAnswerParam answerParam);
    }

    public interface View extends BaseView {
        void onExamSubmit(TrainExamSubmitResponse resp);

        /**
         * Answering yields an ExamQuestionBean, submitting a TrainExamSubmitResponse; the two
         * outcomes arrive on separate callbacks.
         */
        void onExamAnswer(ExamQuestionBean question);
    }
}
