/*
 * Presenter that asks the server for the unread part count and passes the PartUnReadResponse to
 * the attached view. Only an HttpManager is injected. The request runs through
 * RxUtils.handleResult and rxSchedulerHelper, and a BaseSubscriber forwards success to
 * showPartUnread and failure to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.PartUnReadResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartUnreadContract;

import javax.inject.Inject;

public class PartUnreadPresenterImpl extends BasePresenterImpl<PartUnreadContract.View>
        implements PartUnreadContract.Presenter {
    private HttpManager manager;

    @Inject
    public PartUnreadPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Takes no arguments and issues a fresh request on each call, so repeated calls produce
     * repeated view updates.
     */
    @Override
    public void getPartUnread() {
        manager.getGsonHttpApi()
                .PART_UNREAD_COUNT()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartUnReadResponse>() {
                    @Override
                    public void onSuccess(PartUnReadResponse partUnReadResponse) {
                        // The response can arrive after the view is detached, so each callback
                        // checks mView first.
                        if (mView != null) {
                            mView.showPartUnread(partUnReadResponse);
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
