/*
 * Loads a list of PartCategoryResponse for an eid and passes it to the PartChooseContract.View
 * through setLeftData, or the failure to showError. getLeftData is the only request. It uses one
 * chain: getGsonHttpApi, then RxUtils.handleResult, then RxUtils.rxSchedulerHelper, then a
 * BaseSubscriber.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartChooseContract;

import java.util.List;

import javax.inject.Inject;

public class PartChoosePresenterImpl extends BasePresenterImpl<PartChooseContract.View> implements PartChooseContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartChoosePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getLeftData(long eid, int from, boolean stock) {
        // Only eid, from and stock vary; the third and fifth arguments are fixed to 0L and true.
        // For example, getLeftData(5, 1, false) sends PART_CATEGORIES(5, 1, 0L, false, true).
        manager.getGsonHttpApi().PART_CATEGORIES(eid, from, 0L, stock, true)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<PartCategoryResponse>>() {
                    @Override
                    public void onSuccess(List<PartCategoryResponse> partCategoryResponses) {
                        // stock is passed back with the list, so the view receives the same flag
                        // the request used. The inner class can capture it because the parameter
                        // is effectively final.
                        if (mView != null)
                            mView.setLeftData(partCategoryResponses, stock);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

}
