/*
 * Fetches the list of popular search keywords and shows it in the view. getHotSearch calls
 * POPULAR_KEYWORDS and lets handleResult unwrap the reply into a List<String>. It then sends
 * either the list or the error to the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.HotSearchContract;

import java.util.List;

import javax.inject.Inject;

public class HotSearchPresenterImpl
        extends BasePresenterImpl<HotSearchContract.View>
        implements HotSearchContract.Presenter {
    private HttpManager manager;

    @Inject
    public HotSearchPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getHotSearch() {
        manager.getGsonHttpApi()
                .POPULAR_KEYWORDS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // The list is passed on as received, without filtering; a null view,
                        // meaning it was detached, drops it.
                        if (mView != null) {
                            mView.showHotSearch(data);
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
