/*
 * Presenter that runs a filtered, paged parts search over HttpManager's Gson API and pushes each
 * page of results to the attached view. The request passes through RxUtils.handleResult and
 * rxSchedulerHelper. A BaseSubscriber then sends success to setRecycler and failure to showError,
 * skipping both when no view is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartSearchResult;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartSearchContract;

import javax.inject.Inject;

public class PartSearchPresenterImpl extends BasePresenterImpl<PartSearchContract.View>
        implements PartSearchContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartSearchPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getSearchParts(long deviceType, int systemId, 
                               long partsCdId, String partsName, int currentPage) {
        // The filters and currentPage go to the API unchanged and in the order shown, and the page
        // size is fixed at 20. To fetch further pages, the view calls again with the same filters
        // and the next currentPage.
        manager.getGsonHttpApi()
                .PARTS_SEARCH(deviceType, systemId, partsCdId, partsName,
                        currentPage, 20)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartSearchResult>() {
                    @Override
                    public void onSuccess(PartSearchResult partSearchResult) {
                        if (mView != null) {
                            mView.setRecycler(partSearchResult);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
    
}
