/*
 * Pairs a presenter that fetches one wrong question by two long ids with a view receiving an
 * ExamQuestionBean, the type onExamAnswer also takes.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;

public class TrainExamWrongContract {

    public interface Presenter extends BasePresenter<View> {
        void getWrongQuestion(long id, long wrongQuestionId);
    }

    public interface View extends BaseView {
        void showWrongQuestion(ExamQuestionBean data);
    }

}
