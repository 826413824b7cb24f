/*
 * Presenter that fetches the complaints recorded for one order and passes the list to the view.
 * The request goes through the HttpManager's Gson API, then RxUtils.handleResult, then
 * rxSchedulerHelper. Both callbacks do nothing if no view is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderComplainsContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderComplainsPresenterImpl extends BasePresenterImpl<OrderComplainsContract.View>
        implements OrderComplainsContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderComplainsPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderComplains(long orderNo) {
        manager.getGsonHttpApi().COMPLAIN_ORDER_COMPLAINS(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ArrayList<ComplainsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ComplainsBean> data) {
                        // The list is passed to the view unchanged, with no null or empty check.
                        if (mView != null) mView.showOrderComplains(data);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The failure is wrapped in a new RxException tagged with the endpoint
                        // path, so an error shown from this screen carries the request it came
                        // from.
                        if (mView != null) mView.showError(new RxException(e, "/complain/order/complains"));
                    }
                });
    }
}
