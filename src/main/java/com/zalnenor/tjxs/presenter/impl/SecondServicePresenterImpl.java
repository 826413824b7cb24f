/*
 * Drives the screen for second-level service applications on one order item. getApplySecSerList
 * loads one page of existing applications. secSerApplyEnable asks the server whether a new
 * application is allowed and opens the apply flow only on success. Both requests go through
 * RxUtils.handleResult and rxSchedulerHelper and send failures to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.SecSerListResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.SecondServiceContract;

import javax.inject.Inject;

/**
 * 功能：检查申请二级服务
 */

public class SecondServicePresenterImpl extends BasePresenterImpl<SecondServiceContract.View>
        implements SecondServiceContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public SecondServicePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getApplySecSerList(long orderItemId, int page) {
        // The page number comes from the caller, and the third argument is fixed at 10. This class
        // keeps no paging state, so the view must track which page to request next.
        manager.getGsonHttpApi().SEC_SER_LIST(orderItemId, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<SecSerListResponse>() {
                    @Override
                    public void onSuccess(SecSerListResponse secSerListResponse) {
                        // Each page arrives as its own response; combining pages into one list is
                        // left to the view.
                        if (mView != null) mView.getApplySecSerListSuccess(secSerListResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    @Override
    public void secSerApplyEnable(long orderItemId) {
        // The server's answer is carried by success or failure alone, and the returned object is
        // never read.
        manager.getGsonHttpApi().IS_SEC_SER_ENABLE(orderItemId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // gotoApply is reached only when the check succeeds. A refusal arrives
                        // through onFailed and shows an error instead.
                        if (mView != null) mView.gotoApply();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
