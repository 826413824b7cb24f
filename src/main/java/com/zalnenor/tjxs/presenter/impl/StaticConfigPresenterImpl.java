/*
 * Fetches the static configuration and passes it to the view. The request uses fixed arguments and
 * the package name. The reply goes through handleResult, then retryWithDelay, then
 * rxSchedulerHelper. Success calls onStaticConfigSuccess and failure calls showError, and each
 * call happens only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.StaticConfigContract;

import javax.inject.Inject;

public class StaticConfigPresenterImpl extends BasePresenterImpl<StaticConfigContract.View>
        implements StaticConfigContract.Presenter {

    private HttpManager manager;

    @Inject
    public StaticConfigPresenterImpl() {
        // The manager comes from HttpManager.getInstanceStatic, not from a constructor argument,
        // so the injected constructor takes no parameters and needs no bindings.
        this.manager = HttpManager.getInstanceStatic();
    }

    @Override
    public void getStaticConfig(int version) {
        manager.getGsonHttpApi().STATIC_CONFIG(2, 1 ,43,"com.zalnenor.tjxs")
                .compose(RxUtils.<StaticConfigResponse>handleResult())
                .compose(RxUtils.<StaticConfigResponse>retryWithDelay())
                .compose(RxUtils.<StaticConfigResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<StaticConfigResponse>() {
                    @Override
                    public void onSuccess(StaticConfigResponse response) {
                        if (mView != null)
                            mView.onStaticConfigSuccess(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });

    }
}
