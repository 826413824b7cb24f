/*
 * Fetches one page of a filtered list for the PartBackContract.View and passes the
 * PartBackResponse to setData, or the failure to showError. getData is the only entry point. Each
 * call is a separate request, and the presenter keeps no list or page state between calls.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartBackResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartBackContract;

import javax.inject.Inject;

public class PartBackPresenterImpl extends BasePresenterImpl<PartBackContract.View> implements PartBackContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartBackPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getData(String keyword, int status, int page) {
        // The fourth argument is fixed at 10, so callers choose only keyword, status and page. For
        // example, getData("", 0, 2) sends PART_RETURN_LIST("", 0, 2, 10).
        manager.getGsonHttpApi()
                .PART_RETURN_LIST(keyword, status, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartBackResponse>() {
                    @Override
                    public void onSuccess(PartBackResponse partBackResponse) {
                        // A null mView drops the page rather than throwing.
                        if (mView != null)
                            mView.setData(partBackResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
