/*
 * Loads the training project configuration as a list of RecruitStatusResponse entries and passes
 * that list to the view. getStatus calls TRAINING_PROJECT_CONFIG, composes the RxUtils result and
 * scheduler transformers, and forwards the list or the error to mView if one is held.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RecruitStatusResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RecruitListStatusContract;

import java.util.List;

import javax.inject.Inject;

public class RecruitListStatusPresenterImpl extends BasePresenterImpl<RecruitListStatusContract.View> implements RecruitListStatusContract.Presenter {

    private HttpManager manager;

    @Inject
    public RecruitListStatusPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getStatus() {
        manager.getGsonHttpApi()
                .TRAINING_PROJECT_CONFIG()
                .compose(RxUtils.<List<RecruitStatusResponse>>handleResult())
                .compose(RxUtils.<List<RecruitStatusResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<RecruitStatusResponse>>() {
                    @Override
                    public void onSuccess(List<RecruitStatusResponse> datas) {
                        if(mView !=null)mView.showStatus(datas);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
