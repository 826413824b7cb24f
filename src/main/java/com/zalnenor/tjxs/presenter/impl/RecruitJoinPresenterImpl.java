/*
 * Sends a request to join one training project and tells the view whether it worked. doJoin wraps
 * the project id in a RecruitJoinParam, calls TRAINING_PROJECT_APPLY, composes the RxUtils
 * transformers, and reports onJoinSuccess or showError if a view is held.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.RecruitJoinParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RecruitJoinContract;

import javax.inject.Inject;

public class RecruitJoinPresenterImpl extends BasePresenterImpl<RecruitJoinContract.View> implements RecruitJoinContract.Presenter {

    private HttpManager manager;

    @Inject
    public RecruitJoinPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doJoin(long projectId) {
        manager.getGsonHttpApi()
                .TRAINING_PROJECT_APPLY(new RecruitJoinParam(projectId))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView !=null)mView.onJoinSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
