/*
 * Presenter for viewing one wrong exam answer. getWrongQuestion sends the exam id and question id
 * to TRAINING_EXAM_WRONG and runs the result through RxUtils.handleResult and then
 * rxSchedulerHelper. It then forwards either the question bean or the RxException to the inherited
 * mView, read at callback time.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ExamQuestionBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainExamWrongContract;

import javax.inject.Inject;

/**
 * 错题查看
 */

public class TrainExamWrongPresenterImpl extends BasePresenterImpl<TrainExamWrongContract.View> implements TrainExamWrongContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainExamWrongPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getWrongQuestion(long id, long questionId) {
        manager.getGsonHttpApi().TRAINING_EXAM_WRONG(id, questionId)
                .compose(RxUtils.<ExamQuestionBean>handleResult())
                .compose(RxUtils.<ExamQuestionBean>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ExamQuestionBean>() {
                    @Override
                    public void onSuccess(ExamQuestionBean examQuestionBean) {
                        // mView is checked when the response arrives, not when the request starts,
                        // so a view detached in the meantime receives nothing and no error is
                        // raised.
                        if (mView != null) {
                            mView.showWrongQuestion(examQuestionBean);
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
