/*
 * Loads the hot-city list for the area screen and hands it to the view as a List of AreaBean. The
 * request goes through RxUtils.handleResult and RxUtils.rxSchedulerHelper. A BaseSubscriber then
 * routes success to setHotCitys and failure to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.presenter.contract.AreaContract;

import java.util.List;

import javax.inject.Inject;

public class AreaPresenterImpl extends BasePresenterImpl<AreaContract.View>
        implements AreaContract.Presenter {

    private HttpManager manager;

    @Inject
    public AreaPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }


    @Override
    public void getHotCitys() {
        // Each call starts a fresh request and nothing merges repeated calls, so the view may
        // receive setHotCitys once per call.
        manager.getGsonHttpApi()
                .HOT_CITYS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<AreaBean>>() {
                    @Override
                    public void onSuccess(List<AreaBean> areaHotBeans) {
                        // A null view at callback time means the result is dropped rather than
                        // causing an exception.
                        if (mView != null) {
                            mView.setHotCitys(areaHotBeans);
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
