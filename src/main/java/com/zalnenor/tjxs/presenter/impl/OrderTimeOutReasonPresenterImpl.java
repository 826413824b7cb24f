/*
 * Lists the configured timeout reasons and saves the one chosen for an order, using the injected
 * HttpManager and reporting to the attached view. getTimeOutReason fetches the reason list.
 * saveTimeOutReason builds a save parameter from the current user's name plus the order number,
 * reason id and description, then posts it. Both requests pass through handleResult and
 * rxSchedulerHelper, and each BaseSubscriber forwards success or error to mView only when mView is
 * non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.requestparam.OrderTimeOutReasonSaveParam;
import com.zalnenor.tjxs.http.model.response.OrderTimeOutReasonResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderTimeOutReasonContract;

import java.util.List;

import javax.inject.Inject;

public class OrderTimeOutReasonPresenterImpl extends BasePresenterImpl<OrderTimeOutReasonContract.View>
        implements OrderTimeOutReasonContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderTimeOutReasonPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTimeOutReason() {
        manager.getGsonHttpApi()
                .ORDER_TIMEOUT_REASON_CONFIG()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderTimeOutReasonResponse>>() {
                    @Override
                    public void onSuccess(List<OrderTimeOutReasonResponse> datas) {
                        if (mView != null) {
                            mView.showTimeOutReason(datas);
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
    public void saveTimeOutReason(long orderNo, int id, String desc) {
        OrderTimeOutReasonSaveParam param = new OrderTimeOutReasonSaveParam();
        // The user name is read synchronously from UserMgr before any request is built. If getUser
        // returned null, this line would throw a NullPointerException in the caller, and no
        // request would be sent.
        param.setName(UserMgr.getInstance().getUser().getName());
        param.setOrderNo(orderNo);
        param.setTimeoutReasonId(id);
        param.setDesc(desc);
        manager.getGsonHttpApi()
                .ORDER_TIMEOUT_REASON_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.doSaveTimeOutSuccess();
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
