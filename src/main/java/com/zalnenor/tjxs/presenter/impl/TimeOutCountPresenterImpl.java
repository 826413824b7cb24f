/*
 * Fetches a single count of orders from the timeout count endpoint and shows it in the view. The
 * request takes no arguments and its Integer reply passes through handleResult and
 * rxSchedulerHelper. Success calls showTimeOutCount and failure calls showError, each only while
 * mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TimeOutCountContract;

import javax.inject.Inject;

public class TimeOutCountPresenterImpl extends BasePresenterImpl<TimeOutCountContract.View>
    implements TimeOutCountContract.Presenter {

    private HttpManager manager;

    @Inject
    public TimeOutCountPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTimeOutCount() {
        manager.getGsonHttpApi().ORDER_COUNTBYENGTIMEOUT()
                .compose(RxUtils.<Integer>handleResult())
                .compose(RxUtils.<Integer>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (mView != null)
                            mView.showTimeOutCount(integer == null ? 0 : integer);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
