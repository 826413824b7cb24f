/*
 * Loads a training exam paper's details and starts an exam on it for a
 * TrainExamStartContract.View. queryExamPaperInfo reads the paper by id, and doStartExam sends the
 * same kind of id wrapped in a TrainExamStartParam. The two calls are independent, and nothing
 * here enforces calling one before the other. Each sends one request through
 * RxUtils.handleResult() and RxUtils.rxSchedulerHelper(), reports errors unchanged through
 * showError, and drops results when mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.TrainExamStartParam;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.model.response.TrainingExamPaperResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TrainExamStartContract;

import javax.inject.Inject;

public class TrainExamStartPresenterImpl extends BasePresenterImpl<TrainExamStartContract.View>
        implements TrainExamStartContract.Presenter {

    private HttpManager manager;

    @Inject
    public TrainExamStartPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /*获取试卷信息*/
    @Override
    public void queryExamPaperInfo(long examPaperId) {
        // Here the paper id is passed to the API call directly, whereas doStartExam wraps it in a
        // TrainExamStartParam first.
        manager.getGsonHttpApi().TRAINING_EXAMPAPER(examPaperId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainingExamPaperResponse>() {
                    @Override
                    public void onSuccess(TrainingExamPaperResponse response) {
                        if (mView != null) mView.onExamPaperInfo(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    /*开始考试*/
    @Override
    public void doStartExam(long examPaperId) {
        // The start response is a TrainExamStartResponse, the same type that
        // TrainExamUndonePresenterImpl hands to showUndoneExam.
        manager.getGsonHttpApi().TRAINING_EXAM_START(new TrainExamStartParam(examPaperId))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TrainExamStartResponse>() {
                    @Override
                    public void onSuccess(TrainExamStartResponse response) {
                        if (mView != null) mView.onExamStart(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });

    }
}
