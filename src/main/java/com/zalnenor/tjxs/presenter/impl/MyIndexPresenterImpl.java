/*
 * Loads summary data for a MyIndexContract view with a single MY_INDEX request that takes no
 * arguments. The response runs through RxUtils.handleResult and rxSchedulerHelper. It reaches the
 * view as a MyIndexResponse on success or as an RxException on failure, and both are dropped when
 * mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.MyIndexResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MyIndexContract;

import javax.inject.Inject;

public class MyIndexPresenterImpl extends BasePresenterImpl<MyIndexContract.View> implements
        MyIndexContract.Presenter {
    private HttpManager manager;

    @Inject
    public MyIndexPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Every call sends a fresh request; the presenter keeps no copy of the last result.
     */
    @Override
    public void getIndexInfo() {
        manager.getGsonHttpApi()
                .MY_INDEX()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MyIndexResponse>() {

                    @Override
                    public void onSuccess(MyIndexResponse data) {
                        if (mView != null)
                            mView.showIndexInfo(data);
                    }

                    // The RxException is forwarded as received, with no wrapping.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

}
