/*
 * Fetches order statistics from a remote endpoint and shows them on the attached view.
 * getOrderStat takes no arguments and runs the request through handleResult and then
 * rxSchedulerHelper. Its BaseSubscriber passes the resulting List of OrderStatResponse to
 * showOrderStat, or the error to showError, each only when mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderStatResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderStatContract;

import java.util.List;

import javax.inject.Inject;

public class OrderStatPresenterImpl extends BasePresenterImpl<OrderStatContract.View>
        implements OrderStatContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderStatPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderStat() {
        manager.getGsonHttpApi()
                .ORDER_STAT()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderStatResponse>>() {
                    @Override
                    public void onSuccess(List<OrderStatResponse> datas) {
                        // The list is handed over as received, and only mView is checked, so an
                        // empty list still reaches showOrderStat.
                        if (mView != null) {
                            mView.showOrderStat(datas);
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
