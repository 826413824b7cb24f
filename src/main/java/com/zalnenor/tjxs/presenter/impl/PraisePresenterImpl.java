/*
 * Presenter that sends a praise for an order number and tells the attached view when it succeeds.
 * The order number is wrapped in a PraiseParam and sent through HttpManager's Gson API,
 * RxUtils.handleResult and rxSchedulerHelper.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.PraiseParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PraiseContract;

import javax.inject.Inject;

public class PraisePresenterImpl extends BasePresenterImpl<PraiseContract.View>
        implements PraiseContract.Presenter{
    private HttpManager manager;

    @Inject
    public PraisePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Success carries no data the view needs, so the body is ignored and only praiseSuccess is
     * called. Failure passes the RxException to showError, and both paths are skipped when no view
     * is attached.
     */
    @Override
    public void doPraise(long orderNo) {
        manager.getGsonHttpApi()
                .PRAISE(new PraiseParam(orderNo))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.praiseSuccess();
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
