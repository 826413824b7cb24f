/*
 * Fetches the home recommendation data in one request and hands the whole RecommendResponse to the
 * view. getRecommendData calls RECOMMEND_HOME, composes the RxUtils result and scheduler
 * transformers, and on reply calls setRecommendData or showError if a view is still held.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RecommendResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RecommendContract;

import javax.inject.Inject;

public class RecommendPresenterImpl extends BasePresenterImpl<RecommendContract.View> implements RecommendContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RecommendPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRecommendData() {
        manager.getGsonHttpApi().RECOMMEND_HOME()
                .compose(RxUtils.<RecommendResponse>handleResult())
                .compose(RxUtils.<RecommendResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RecommendResponse>() {
                    @Override
                    public void onSuccess(RecommendResponse recommendResponse) {
                        if(mView !=null)mView.setRecommendData(recommendResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
