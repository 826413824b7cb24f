/*
 * Loads one record by id and submits a record to the server, reporting each outcome to the
 * PartBackDetContract.View. getDetail hands a PBPreviewResponse to setData, and submit takes a
 * PBPreviewResponse as its request body, so an object from getDetail has the right type to pass
 * straight to submit. Both methods use the same chain: a getGsonHttpApi request, then
 * RxUtils.handleResult, then RxUtils.rxSchedulerHelper, then a BaseSubscriber.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartBackDetContract;

import javax.inject.Inject;

public class PartBackDetPresenterImpl extends BasePresenterImpl<PartBackDetContract.View> implements PartBackDetContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartBackDetPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void submit(PBPreviewResponse param) {
        // The whole PBPreviewResponse is sent as the request body; the server's reply is discarded
        // and only submitSuccess is signalled.
        manager.getGsonHttpApi()
                .PART_RETURN_ADD(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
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

    @Override
    public void getDetail(long id) {
        // The id goes to PART_RETURN_DETAIL unchanged. Nothing here checks it, so a zero or
        // negative id is left for the server to handle.
        manager.getGsonHttpApi()
                .PART_RETURN_DETAIL(id)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PBPreviewResponse>() {
                    @Override
                    public void onSuccess(PBPreviewResponse response) {
                        // A null mView drops the response rather than throwing.
                        if (mView != null)
                            mView.setData(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

}
