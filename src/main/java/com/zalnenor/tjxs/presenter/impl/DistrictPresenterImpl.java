/*
 * Fetches the district list from ENG_AREAS and saves a selection through ENG_AREAS_SAVE, both
 * through the Gson HTTP API. Each call unwraps the result with handleResult and applies
 * rxSchedulerHelper before subscribing. A call reports to the view only while mView is non-null,
 * and failures from either call go to showError. The two calls share nothing but the injected
 * HttpManager, so they can be made in any order.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.SaveDistrictParam;
import com.zalnenor.tjxs.http.model.response.DistrictResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.DistrictContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 服务范围P
 */

public class DistrictPresenterImpl extends BasePresenterImpl<DistrictContract.View>
        implements DistrictContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public DistrictPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getDistrictRange() {
        // handleResult is typed as List<DistrictResponse>, so onSuccess receives the unwrapped
        // list and passes it straight to setMyDistrict.
        manager.getGsonHttpApi()
                .ENG_AREAS()
                .compose(RxUtils.<List<DistrictResponse>>handleResult())
                .compose(RxUtils.<List<DistrictResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<DistrictResponse>>() {
                    @Override
                    public void onSuccess(List<DistrictResponse> districtResponses) {
                        if(mView != null){
                            mView.setMyDistrict(districtResponses);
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

    @Override
    public void saveDistrict(SaveDistrictParam param) {
        // The save result is discarded: the subscriber is typed Object and its success only
        // triggers saveSuccess, with no data.
        manager.getGsonHttpApi()
                .ENG_AREAS_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The null check means a save that completes after the view is detached
                        // still reaches the server but produces no callback.
                        if(mView != null){
                            mView.saveSuccess();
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
