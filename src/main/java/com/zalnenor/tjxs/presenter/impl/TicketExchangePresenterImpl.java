/*
 * Sends a ticket exchange request with the given ExchangeTicketParam and tells the view whether it
 * went through. The reply body is typed as Object and never read, so only success or failure
 * matters. Success calls exchangeSuccess and failure calls showError, each only while mView is
 * non-null, so a reply that arrives with no view is dropped.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.ExchangeTicketParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TicketExchangeContract;

import javax.inject.Inject;

public class TicketExchangePresenterImpl extends BasePresenterImpl<TicketExchangeContract.View>
        implements TicketExchangeContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public TicketExchangePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void doExchange(ExchangeTicketParam param) {
        manager.getGsonHttpApi().RED_TICKETS_EXCHANGE(param)
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null)
                            mView.exchangeSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
