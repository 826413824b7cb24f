/*
 * Loads advertisement data for the view. Unlike the other presenters here, this call skips
 * RxUtils.handleResult and applies only RxUtils.rxSchedulerHelper. The subscriber therefore
 * receives the whole BaseAdsResponse and reads its status code itself.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.BaseAdsResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.BaseAdsContract;

import javax.inject.Inject;

public class BaseAdsPresenterImpl extends BasePresenterImpl<BaseAdsContract.View>
        implements BaseAdsContract.Presenter {

    private HttpManager manager;

    @Inject
    public BaseAdsPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getAds() {
        // The response is not unwrapped before subscribing, so the subscriber's type is the full
        // BaseAdsResponse rather than its data.
        manager.getGsonHttpApi()
                .BASE_ADS()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseAdsResponse>() {
                    @Override
                    public void onSuccess(BaseAdsResponse baseAdsResponse) {
                        if (mView != null) {
                            // A code of 0 sends getData() to the view. Any other code, for example
                            // 1 or -1, calls showAds(null), so the view must accept null as well
                            // as data.
                            if (baseAdsResponse.getCode() == 0) {
                                mView.showAds(baseAdsResponse.getData());
                            }else{
                                mView.showAds(null);
                            }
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
