/*
 * Fetches the options for the order filter panel and hands the parsed OrderFilterResponse to the
 * view. One getFilterParam call runs through RxUtils.handleResult and then rxSchedulerHelper, and
 * each outcome reaches the view only while it is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.SlideFilterContract;

import javax.inject.Inject;

public class SlideFilterPresenterImpl extends BasePresenterImpl<SlideFilterContract.View> implements SlideFilterContract.Presenter {

    private HttpManager httpManager;

    @Inject
    public SlideFilterPresenterImpl(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public void getOrderFilterParam() {
        // Every call starts a new request, and nothing is cached, so repeated calls each deliver a
        // separate response.
        httpManager.getGsonHttpApi().getFilterParam()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderFilterResponse>() {
                    @Override
                    public void onSuccess(OrderFilterResponse orderFilterResponse) {
                        if (mView!=null) mView.setOrderFilterParam(orderFilterResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failures arrive as an RxException from BaseSubscriber and go to the same
                        // showError used by the other presenters.
                        if (mView!=null) mView.showError(e);
                    }
                });
    }
}
