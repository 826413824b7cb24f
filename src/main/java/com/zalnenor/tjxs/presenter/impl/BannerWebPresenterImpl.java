/*
 * Requests share parameters for the banner web screen and passes them to the view. getShareParam
 * sends url and key unchanged to GET_SHARE_PARAM. The result then runs through
 * RxUtils.handleResult and RxUtils.rxSchedulerHelper. The BaseSubscriber reports a
 * ShareParamResponse to getShareParamSuccess, or an RxException to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ShareParamResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.BannerWebContract;

import javax.inject.Inject;

public class BannerWebPresenterImpl extends BasePresenterImpl<BannerWebContract.View>
        implements BannerWebContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    /**
     * Both dependencies are supplied by BannerWebPresenterImpl_Factory, which reads them from its
     * two providers.
     */
    @Inject
    public BannerWebPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getShareParam(String url, String key) {
        manager.getGsonHttpApi()
                .GET_SHARE_PARAM(url, key)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ShareParamResponse>() {
                    @Override
                    public void onSuccess(ShareParamResponse response) {
                        if (mView != null) {
                            mView.getShareParamSuccess(response);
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
