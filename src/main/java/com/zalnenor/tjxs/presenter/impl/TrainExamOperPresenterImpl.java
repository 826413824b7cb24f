/*
 * Sends answers during a training exam and submits the finished paper, reporting the results to a
 * TrainExamOperContract.View. Both methods take a TrainExamAnswerParam and run one request through
 * RxUtils.handleResult() and RxUtils.rxSchedulerHelper(). Both skip the view when mView is null.
 * The two calls are independent, and nothing here orders them or tracks the exam state between
 * them.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamAnswerParam;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.http.model.response.TrainExamSubmitResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainExamOperContract;

import javax.inject.Inject;

public class TrainExamOperPresenterImpl extends BasePresenterImpl<TrainExamOperContract.View>
        implements TrainExamOperContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainExamOperPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /*答题*/
    @Override
    public void doAnswerExam(TrainExamAnswerParam param) {
        // A successful answer yields an ExamQuestionBean, which is passed to onExamAnswer. A
        // failure is wrapped with the "/training/exam/answer" path before it goes to showError.
        manager.getGsonHttpApi().TRAINING_EXAM_ANSWER(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ExamQuestionBean>() {
                    @Override
                    public void onSuccess(ExamQuestionBean response) {
                        if (mView != null) mView.onExamAnswer(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(new RxException(e, "/training/exam/answer"));
                        }
                    }
                });
    }

    /*提交试卷*/
    @Override
    public void doSubmitExam(TrainExamAnswerParam param) {
        // Submission reuses the answer parameter type. Its TrainExamSubmitResponse goes to
        // onExamSubmit, and a failure is shown as received, without a path attached.
        manager.getGsonHttpApi().TRAINING_EXAM_SUBMIT(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainExamSubmitResponse>() {
                    @Override
                    public void onSuccess(TrainExamSubmitResponse response) {
                        if (mView != null) mView.onExamSubmit(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });


    }
}
