/*
 * Loads one page of recommended entries from the server and passes the parsed
 * RecommendEngsResponse to the view. getRecommendEngs calls the RECOMMEND_ENGS endpoint, composes
 * the RxUtils result and scheduler transformers, and forwards success or failure to mView only
 * while a view is held.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RecommendEngsResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RecommendEngsContract;

import javax.inject.Inject;

public class RecommendEngsPresenterImpl extends BasePresenterImpl<RecommendEngsContract.View> implements RecommendEngsContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RecommendEngsPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRecommendEngs(int page) {
        manager.getGsonHttpApi()
                .RECOMMEND_ENGS(page,10)
                .compose(RxUtils.<RecommendEngsResponse>handleResult())
                .compose(RxUtils.<RecommendEngsResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RecommendEngsResponse>() {
                    @Override
                    public void onSuccess(RecommendEngsResponse recommendEngsResponses) {
                        // The null check drops the response when no view is attached, so a late
                        // reply causes no callback.
                        if(mView !=null)mView.setRecommendEngs(recommendEngsResponses);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
