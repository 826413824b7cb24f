/*
 * Fetches stock data grouped by part category for a MyPartSpareContract view through a single
 * PARTS_STOCKS request that takes no arguments. The response runs through RxUtils.handleResult and
 * rxSchedulerHelper and arrives as a List<PartCategoryResponse>. The success and failure callbacks
 * both check mView for null before using it.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MyPartSpareContract;

import java.util.List;

import javax.inject.Inject;

public class MyPartSparePresenterImpl extends BasePresenterImpl<MyPartSpareContract.View> implements
        MyPartSpareContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    /**
     * Dagger supplies the Activity and the HttpManager through MyPartSparePresenterImpl_Factory.
     */
    @Inject
    public MyPartSparePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * Each call sends a new request and passes the full list on to setPsData, including an empty
     * list.
     */
    @Override
    public void getPsData() {
        manager.getGsonHttpApi().PARTS_STOCKS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<PartCategoryResponse>>() {
                    @Override
                    public void onSuccess(List<PartCategoryResponse> data) {
                        if (mView != null)
                            mView.setPsData(data);
                    }

                    // Errors go to showError unchanged.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
