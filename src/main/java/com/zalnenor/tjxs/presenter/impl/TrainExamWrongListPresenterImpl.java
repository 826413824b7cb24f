/*
 * Loads the wrongly answered questions for one exam and shows them through a
 * TrainExamWrongListContract.View. getWrongsQuestions sends examId in a single request run through
 * RxUtils.handleResult() and RxUtils.rxSchedulerHelper(). It then passes the response to
 * showWrongsQuestions, or the error unchanged to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainExamWrongListResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainExamWrongListContract;

import javax.inject.Inject;

public class TrainExamWrongListPresenterImpl extends BasePresenterImpl<TrainExamWrongListContract.View>
        implements TrainExamWrongListContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainExamWrongListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getWrongsQuestions(long examId) {
        // Each call issues a fresh request with no retry. If mView is null when a callback runs,
        // the response or error is dropped rather than kept for a later view.
        manager.getGsonHttpApi().TRAINING_EXAM_WRONGS(examId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainExamWrongListResponse>() {
                    @Override
                    public void onSuccess(TrainExamWrongListResponse o) {
                        if (mView != null) {
                            mView.showWrongsQuestions(o);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

}
