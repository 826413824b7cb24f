/*
 * Declares the view and presenter pair for checking an exam answer: getVerifyExamData takes an
 * exam id, an exam type and the answer text, and the view gets a VerExamBean back.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.VerExamBean;

public class VerExamContract {
    public interface View extends BaseView {
        void showVerifyExamData(VerExamBean data);
    }

    public interface Presenter extends BasePresenter<View> {
        void getVerifyExamData(Integer examId, int examType, String answer);
    }
}
