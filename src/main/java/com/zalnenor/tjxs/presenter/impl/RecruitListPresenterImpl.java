/*
 * Searches training projects page by page and passes each RecruitListResponse to the view. getList
 * forwards its filters to TRAINING_PROJECT_SEARCH, composes the RxUtils result and scheduler
 * transformers, and calls showList or showError only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RecruitListContract;

import javax.inject.Inject;

public class RecruitListPresenterImpl extends BasePresenterImpl<RecruitListContract.View> implements RecruitListContract.Presenter {

    private HttpManager manager;

    @Inject
    public RecruitListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getList(Boolean enrolled, Integer status, int page) {
        manager.getGsonHttpApi()
                .TRAINING_PROJECT_SEARCH(enrolled, status, page, 10)
                .compose(RxUtils.<RecruitListResponse>handleResult())
                .compose(RxUtils.<RecruitListResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RecruitListResponse>() {
                    @Override
                    public void onSuccess(RecruitListResponse recruitListResponse) {
                        if(mView !=null)mView.showList(recruitListResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
