/*
 * Sends a new part or an edited part to the server and reports the outcome to the
 * PartAddContract.View held in mView. Each method builds one chain: the request from
 * HttpManager.getGsonHttpApi, then RxUtils.handleResult, then RxUtils.rxSchedulerHelper, then a
 * BaseSubscriber. The view hears back only through that subscriber, as a success callback or
 * showError. Nothing is returned to the caller.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.requestparam.PartUpdateParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartAddContract;

import javax.inject.Inject;

public class PartAddPresenterImpl extends BasePresenterImpl<PartAddContract.View> implements PartAddContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartAddPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void addPart(PartAddParam param) {
        // The Object body of a successful add is discarded, so only the fact of success reaches
        // the view.
        manager.getGsonHttpApi()
                .PART_ADD(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // If mView is null when the response arrives, the result is dropped
                        // instead of throwing a NullPointerException.
                        if (mView != null)
                            mView.onAddPartSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    @Override
    public void updatePart(PartUpdateParam param) {
        // Same chain as addPart, differing only in the endpoint and in calling
        // onUpdatePartSuccess, so the view can tell an update from an add.
        manager.getGsonHttpApi()
                .PART_UPDATE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null)
                            mView.onUpdatePartSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
