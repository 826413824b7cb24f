/*
 * Marks an order as completed by phone, using the order number and a description, and reports the
 * result to OrderPhoneCompleteContract.View. The request is composed with
 * RxUtils.handleBaseResult, so the subscriber receives the full BaseResponse and can pass its
 * message on. RxUtils.rxSchedulerHelper is applied next, and any failure goes to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.OrderPhoneCompleteParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderPhoneCompleteContract;

import javax.inject.Inject;

public class OrderPhoneCompletePresenterImpl extends BasePresenterImpl<OrderPhoneCompleteContract.View> implements OrderPhoneCompleteContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderPhoneCompletePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doOrderPhoneComplete(long orderNo, String desc) {
        // The param is built from just orderNo and desc, in that order, with no location or
        // verification fields.
        OrderPhoneCompleteParam orderCompleteParam = new OrderPhoneCompleteParam(orderNo, desc);
        manager.getGsonHttpApi().ORDER_PHONE_COMPLETE(orderCompleteParam)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            // The view receives the server's message string from the response
                            // instead of a fixed text; when mView is null the message is dropped.
                            mView.onOrderPhoneCompleteSuccess(response.getMsg());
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
