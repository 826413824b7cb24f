/*
 * Fetches the progress trace of one order by its number and shows it on the attached view.
 * getOrderTraces sends orderNo to the traces endpoint and runs the reply through handleResult and
 * then rxSchedulerHelper. Its BaseSubscriber gives the List of OrderProgressResponse to
 * showOrderTraces, or the error to showError, each only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderTracesContract;

import java.util.List;

import javax.inject.Inject;

public class OrderTracesPresenterImpl extends BasePresenterImpl<OrderTracesContract.View>
        implements OrderTracesContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderTracesPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderTraces(long orderNo) {
        // Each call issues a fresh request and nothing is cached here, so repeated calls for the
        // same orderNo each go out and each result is delivered separately.
        manager.getGsonHttpApi()
                .ORDER_TRACES(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderProgressResponse>>() {
                    @Override
                    public void onSuccess(List<OrderProgressResponse> datas) {
                        if (mView != null) {
                            mView.showOrderTraces(datas);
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
