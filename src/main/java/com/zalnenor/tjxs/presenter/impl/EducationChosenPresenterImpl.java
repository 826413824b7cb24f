/*
 * Loads the list of education options from COMMON_EDU through the Gson HTTP API and gives it to
 * the view. The result is unwrapped with handleResult and moved between threads with
 * rxSchedulerHelper. On failure the view gets the exception through showError. Both callbacks
 * check mView, so a view that is gone receives nothing.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.EducationResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.EducationChosenContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 学历chosen P
 */

public class EducationChosenPresenterImpl extends BasePresenterImpl<EducationChosenContract.View>
        implements EducationChosenContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public EducationChosenPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getEducationList() {
        // Each call starts a new request with no caching, so calling it twice fetches the list
        // twice.
        manager.getGsonHttpApi()
                .COMMON_EDU()
                .compose(RxUtils.<List<EducationResponse>>handleResult())
                .compose(RxUtils.<List<EducationResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<EducationResponse>>() {
                    @Override
                    public void onSuccess(List<EducationResponse> arg) {
                        if(mView != null){
                            // The list goes to the view exactly as handleResult unwrapped it, with
                            // no filtering or sorting here.
                            mView.setEducationData(arg);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView != null){
                            mView.showError(e);
                        }
                    }
                });
    }
}
