/*
 * Pairs a presenter that requests wrong questions for one long id with a view that receives a
 * single TrainExamWrongListResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TrainExamWrongListResponse;

public class TrainExamWrongListContract {

    public interface Presenter extends BasePresenter<View> {
        void getWrongsQuestions(long id);
    }

    public interface View extends BaseView {
        void showWrongsQuestions(TrainExamWrongListResponse data);

    }

}
