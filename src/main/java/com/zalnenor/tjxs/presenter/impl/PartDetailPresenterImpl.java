/*
 * Presenter for a part detail screen that turns two view actions, loading and deleting, into HTTP
 * calls on HttpManager's Gson API and reports the outcome to the attached view. Both methods
 * follow one path: build the request, pass it through RxUtils.handleResult and then
 * rxSchedulerHelper, and subscribe with a BaseSubscriber. That subscriber calls into mView only
 * while a view is attached, so a result arriving with no view is dropped without any callback.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.PartDeleteParam;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartDetailContract;

import javax.inject.Inject;

public class PartDetailPresenterImpl extends BasePresenterImpl<PartDetailContract.View>
        implements PartDetailContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartDetailPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * Fetches one parts application by id. Success hands the whole PartDtlResponse to setData, and
     * failure hands the RxException to showError.
     */
    @Override
    public void getPartDetail(long partsApplyId) {
        manager.getGsonHttpApi()
                .PART_DETAIL(partsApplyId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartDtlResponse>() {
                    @Override
                    public void onSuccess(PartDtlResponse partDtlResponse) {
                        // The view can be detached while the request is in flight, and this check
                        // keeps a late response from reaching it.
                        if (mView != null) {
                            mView.setData(partDtlResponse);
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

    @Override
    public void delete(long id, long orderNo) {
        // The delete request carries both the id and the order number. The constructor takes only
        // the id, so orderNo has to be set before the request is sent.
        PartDeleteParam partDeleteParam = new PartDeleteParam(id);
        partDeleteParam.setOrderNo(orderNo);

        manager.getGsonHttpApi()
                .PART_DELETE(partDeleteParam)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.onDeleteSuccess();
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
