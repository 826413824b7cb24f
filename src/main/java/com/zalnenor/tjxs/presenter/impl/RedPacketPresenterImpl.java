/*
 * Fetches the red ticket configuration as a list of RedTicketConfigBean and hands it to the view.
 * getTicketsConfig calls RED_TICKETS_STATUS, composes the RxUtils result and scheduler
 * transformers, and calls setTicketStatus or showError only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RedTicketConfigBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RedPacketContract;

import java.util.List;

import javax.inject.Inject;

public class RedPacketPresenterImpl extends BasePresenterImpl<RedPacketContract.View> implements RedPacketContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public RedPacketPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getTicketsConfig() {
        manager.getGsonHttpApi()
                .RED_TICKETS_STATUS()
                .compose(RxUtils.<List<RedTicketConfigBean>>handleResult())
                .compose(RxUtils.<List<RedTicketConfigBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<RedTicketConfigBean>>() {
                    @Override
                    public void onSuccess(List<RedTicketConfigBean> beans) {
                        if(mView !=null)mView.setTicketStatus(beans);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
