/*
 * Loads one level of fault-location entries for a service item through FAULT_LOCATION and gives
 * them to the view. The ids are passed on as given, the result is unwrapped with handleResult, and
 * rxSchedulerHelper is applied before subscribing. On failure the view receives a new RxException
 * built with the endpoint path. Both callbacks check mView first.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.FaultsChosenContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 故障定位chosen P
 */

public class FaultsChosenPresenterImpl extends BasePresenterImpl<FaultsChosenContract.View>
        implements FaultsChosenContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public FaultsChosenPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRecyclerViewData(long service_item_id, long parent_id) {
        // service_item_id and parent_id go to the request unchanged and in that order; each call
        // fetches only the entries for that pair.
        manager.getGsonHttpApi()
                .FAULT_LOCATION(service_item_id, parent_id)
                .compose(RxUtils.<List<FaultChosenResponse>>handleResult())
                .compose(RxUtils.<List<FaultChosenResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<FaultChosenResponse>>() {
                    @Override
                    public void onSuccess(List<FaultChosenResponse> arg) {
                        if(mView != null){
                            // The unwrapped list is handed over as is; the view decides how to
                            // show it.
                            mView.setRecyclerViewData(arg);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView != null){
                            // The failure is wrapped with the endpoint path, not passed on
                            // unchanged, before showError receives it.
                            mView.showError(new RxException(e, "/order/service/serviceItemFaults"));
                        }
                    }
                });
    }
}
