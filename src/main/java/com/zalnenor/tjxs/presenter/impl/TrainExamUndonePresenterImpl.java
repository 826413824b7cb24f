/*
 * Asks the server for the authorised exam paper and its not-yet-answered questions, and passes the
 * result to a TrainExamUndoneContract.View. The single request is the only chain in these
 * presenters that adds RxUtils.retryWithDelay(). It sits after handleResult and before the
 * scheduler helper.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainExamUndoneContract;

import javax.inject.Inject;

public class TrainExamUndonePresenterImpl extends BasePresenterImpl<TrainExamUndoneContract.View>
        implements TrainExamUndoneContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainExamUndonePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /*查询授权的考试项目（试卷），并取得试卷还未做的题目.*/
    @Override
    public void getUndoneExam() {
        manager.getGsonHttpApi().TRAINING_EXAM_UNDONE()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.retryWithDelay())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainExamStartResponse>() {
                    @Override
                    public void onSuccess(TrainExamStartResponse response) {
                        if (mView != null) {
                            mView.showUndoneExam(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // A failure that reaches this point is wrapped with the
                            // "/training/exam/undone" path. When no view is attached, the result
                            // or error is dropped.
                            mView.showError(new RxException(e, "/training/exam/undone"));
                        }
                    }
                });

    }
}
