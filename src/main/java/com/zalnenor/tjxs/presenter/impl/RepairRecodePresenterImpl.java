/*
 * Backs the repair-record screen with two requests. getRecodeData fetches the record for an order
 * item, service type and order as a String. saveRecode posts an edited record as a JSON string.
 * Before saving, the id held in the static TjxsApp.orderItemId is spliced into the body, so that
 * shared field must be set for the current item first. Outcomes reach the view through
 * setRecodeData, saveRecodeSuccess or showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;

import javax.inject.Inject;

/**
 * 功能：维修记录
 */

public class RepairRecodePresenterImpl extends BasePresenterImpl<RepairRecodeContract.View> implements RepairRecodeContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RepairRecodePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRecodeData(long orderItemId, long serviceTypeId, long orderNo) {
        // Unlike saveRecode, this chain has no RxUtils.handleResult step, so the String given to
        // setRecodeData is the response as the API delivers it.
        manager.getGsonHttpApi().REPAIR_DETAIL(orderItemId, serviceTypeId, orderNo)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null)
                            mView.setRecodeData(s);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    @Override
    public void saveRecode(String params) {
        // Drops the last character, expected to be the closing brace, and appends the id field and
        // a new brace. For example, {"a":1} with orderItemId 5 becomes {"a":1,"orderItemId":5}.
        // params must be non-null and non-empty, because an empty string makes substring throw. It
        // should also hold at least one field, so the added comma follows a value.
        String param = params.substring(0, params.length() - 1)
                + ",\"orderItemId\":" + TjxsApp.orderItemId + "}";
        manager.getGsonHttpApi().REPAIR_RECODE_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is ignored, and success is reported to the view with
                        // no data.
                        if (mView != null)
                            mView.saveRecodeSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
