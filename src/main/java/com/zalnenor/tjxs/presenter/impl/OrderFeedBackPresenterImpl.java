/*
 * Saves feedback for an order and loads the feedback already stored for an order, passing each
 * result to the attached OrderFeedBackContract.View. Both methods follow the same path. They call
 * the HttpManager's Gson API, compose RxUtils.handleResult and then RxUtils.rxSchedulerHelper, and
 * subscribe a BaseSubscriber whose onSuccess or onFailed reaches the view through the inherited
 * mView. The injected manager is the only state, and the two calls need no particular order.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.OrderFeedBackSaveParam;
import com.zalnenor.tjxs.http.model.response.OrderFeedBackDetResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderFeedBackContract;

import javax.inject.Inject;

public class OrderFeedBackPresenterImpl extends BasePresenterImpl<OrderFeedBackContract.View> implements OrderFeedBackContract.Presenter {
    /**
     * Set once by the injecting constructor and used by both requests; nothing in this class
     * reassigns it.
     */
    private HttpManager manager;

    @Inject
    public OrderFeedBackPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void saveFeedBack(Long id, long orderNo, String desc) {
        // id is a boxed Long, so a caller may pass null; it is set on the param unchanged, as are
        // orderNo and desc.
        OrderFeedBackSaveParam param = new OrderFeedBackSaveParam();
        param.setId(id);
        param.setOrderNo(orderNo);
        param.setDesc(desc);
        manager.getGsonHttpApi().ORDER_FEEDBACK_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response can arrive after the view is gone; when mView is null the
                        // result is dropped and nothing else happens.
                        if (mView != null) {
                            // The reply payload is typed as Object and never read, so the view
                            // learns only that the save succeeded.
                            mView.onSaveSuccess();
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
    public void getFeedBackDet(long orderNo) {
        manager.getGsonHttpApi().ORDER_FEEDBACK_DETAIL(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderFeedBackDetResponse>() {
                    @Override
                    public void onSuccess(OrderFeedBackDetResponse data) {
                        if (mView != null) {
                            // Unlike saveFeedBack, this passes the whole parsed
                            // OrderFeedBackDetResponse to the view.
                            mView.showFeedBackDet(data);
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
