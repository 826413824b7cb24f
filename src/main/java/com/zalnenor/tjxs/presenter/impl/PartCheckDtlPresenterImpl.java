/*
 * Reads the detail of one verify record and submits a PartVerifySubmitParam, reporting both to the
 * PartCheckDtlContract.View. getPartVerifyDetail takes two ids and hands the PartVerifyDetail to
 * setVerifyData; submit signals submitSuccess with no data. The presenter stores nothing from the
 * detail, so the caller must build the submit parameter itself. Both methods follow one chain: a
 * getGsonHttpApi request, then RxUtils.handleResult, then RxUtils.rxSchedulerHelper, then a
 * BaseSubscriber.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.PartVerifySubmitParam;
import com.zalnenor.tjxs.http.model.response.PartVerifyDetail;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartCheckDtlContract;

import javax.inject.Inject;

public class PartCheckDtlPresenterImpl extends BasePresenterImpl<PartCheckDtlContract.View> implements PartCheckDtlContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartCheckDtlPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getPartVerifyDetail(long applyId, long verifyId) {
        // The ids are passed in the order applyId, then verifyId. Both are long, so swapping them
        // at a call site would still compile.
        manager.getGsonHttpApi()
                .PART_VERIFY_DETAIL(applyId, verifyId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartVerifyDetail>() {
                    @Override
                    public void onSuccess(PartVerifyDetail verifyDetail) {
                        // A null mView drops the detail rather than throwing.
                        if (mView != null)
                            mView.setVerifyData(verifyDetail);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    @Override
    public void submit(PartVerifySubmitParam param) {
        // The reply body is ignored; a success only triggers submitSuccess.
        manager.getGsonHttpApi()
                .PART_VERIFY_SUBMIT(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        if (mView != null)
                            mView.submitSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
