/*
 * Fetches one page of training resources that match the search words and passes the result to the
 * view. The request unwraps with handleResult, switches threads with rxSchedulerHelper, and checks
 * mView before each callback.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.DownloadCenterResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.DownloadCenterContract;

import javax.inject.Inject;

/**
 * 下载中心P
 *
 */

public class DownloadCenterPresenterImpl extends BasePresenterImpl<DownloadCenterContract.View>
        implements DownloadCenterContract.Presenter {
    private HttpManager manager;

    @Inject
    public DownloadCenterPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getResource(int currentPage, String searchWords) {
        // currentPage and searchWords are passed on unchanged, with a fixed 10 as the middle
        // argument; each call fetches just the page asked for.
        manager.getGsonHttpApi()
                .TRAINING_RESOURCE_SEARCH(currentPage, 10, searchWords)
                .compose(RxUtils.<DownloadCenterResponse>handleResult())
                .compose(RxUtils.<DownloadCenterResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<DownloadCenterResponse>() {
                    @Override
                    public void onSuccess(DownloadCenterResponse downloadCenterResponse) {
                        if(mView != null){
                            mView.showResource(downloadCenterResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView != null){
                            // Unlike the other presenters here, the failure is wrapped in a new
                            // RxException built with this endpoint path before the view sees it.
                            mView.showError(new RxException(e, "/training/resource/search"));
                        }
                    }
                });
    }
}
