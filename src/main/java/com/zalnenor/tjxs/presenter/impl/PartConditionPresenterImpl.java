/*
 * Sends one request for an order number and tells the PartConditionContract.View only whether it
 * succeeded. getPartCondition uses one chain: getGsonHttpApi, then RxUtils.handleResult, then
 * RxUtils.rxSchedulerHelper, then a BaseSubscriber. On success it calls getPartConditionSuccess
 * with no data.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartConditionContract;

import javax.inject.Inject;

public class PartConditionPresenterImpl extends BasePresenterImpl<PartConditionContract.View> implements PartConditionContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartConditionPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getPartCondition(long orderNo) {
        manager.getGsonHttpApi()
                .PART_CONDITION(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The Object reply is discarded, so the view cannot read any detail from
                        // it; it learns only that the call succeeded.
                        if (mView != null)
                            mView.getPartConditionSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failures reach showError and share the success guard, so a null mView
                        // drops them too.
                        if (mView != null)
                            mView.showError(e);
                    }
                });

    }
}
