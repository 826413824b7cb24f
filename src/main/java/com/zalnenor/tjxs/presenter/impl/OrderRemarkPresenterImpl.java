/*
 * Reads, creates and edits the remark attached to an order by calling remote endpoints through the
 * injected HttpManager and reporting back to the view held by the base presenter. Each of the
 * three methods builds one request, passes it through an RxUtils result handler and then
 * rxSchedulerHelper, and subscribes with a BaseSubscriber whose callbacks forward either the
 * payload or the error to mView. The calls are independent of one another, and none needs another
 * to have run first.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.OrderRemarkParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderRemarkUpdateParam;
import com.zalnenor.tjxs.http.model.response.OrderRemarkBean;
import com.zalnenor.tjxs.http.model.response.OrderRemarkQueryResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderRemarkContract;

import javax.inject.Inject;

public class OrderRemarkPresenterImpl extends BasePresenterImpl<OrderRemarkContract.View>
        implements OrderRemarkContract.Presenter {
    /**
     * Source of the Gson-backed API object, supplied once by injection and reused by every request
     * in this class.
     */
    private HttpManager manager;

    @Inject
    public OrderRemarkPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getRemark(long orderNo) {
        // The query goes through handleResult, which is why onSuccess is typed to
        // OrderRemarkQueryResponse itself rather than to a BaseResponse wrapper as in the two
        // write calls.
        manager.getGsonHttpApi()
                .ORDER_REMARK_QUERY(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderRemarkQueryResponse>() {
                    @Override
                    public void onSuccess(OrderRemarkQueryResponse response) {
                        // Every callback checks mView first, so a result that arrives while no
                        // view is held is dropped instead of causing a NullPointerException.
                        if (mView != null) {
                            mView.getRemarkSuccess(response);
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
    public void addRemark(long orderNo, @NonNull OrderRemarkBean remarkBean) {
        // Only the remark text and attachment are copied from the bean; its id is not sent, and
        // the order number identifies which order gets the remark.
        OrderRemarkParam param = new OrderRemarkParam(orderNo, remarkBean.getRemark(), remarkBean.getAttach());
        manager.getGsonHttpApi()
                .ORDER_REMARK(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onRemarkSuccess(response.getMsg());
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
    public void updateRemark(@NonNull OrderRemarkBean remarkBean) {
        // The update is keyed by the bean's id alone and no order number is sent, so the id
        // carried by the bean selects which remark changes.
        OrderRemarkUpdateParam param = new OrderRemarkUpdateParam(remarkBean.getId(), remarkBean.getRemark(), remarkBean.getAttach());
        manager.getGsonHttpApi()
                .ORDER_REMARK_UPDATE(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onRemarkSuccess(response.getMsg());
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
