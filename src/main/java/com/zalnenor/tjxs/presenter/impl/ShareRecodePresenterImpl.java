/*
 * Sends one share record to the server and tells the attached view whether it was stored.
 * submitShareRecode wraps the terminal code and the agreement id in a ShareParam and passes the
 * SHARE call through RxUtils.handleResult and then rxSchedulerHelper. Success goes to
 * submitSuccess and an RxException goes to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.ShareParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ShareRecodeContract;

import javax.inject.Inject;

public class ShareRecodePresenterImpl extends BasePresenterImpl<ShareRecodeContract.View> implements ShareRecodeContract.Presenter {
    private HttpManager manager;
    @Inject
    public ShareRecodePresenterImpl( HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void submitShareRecode(int shareTerminal, long userAgreeId) {
        manager.getGsonHttpApi().SHARE(new ShareParam(shareTerminal,userAgreeId))
        .compose(RxUtils.handleResult())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The response value is ignored; only completion matters. A view that has already
                // detached gets no callback.
                if (mView!=null) mView.submitSuccess();
            }

            @Override
            public void onFailed(RxException e) {
                if (mView!=null) mView.showError(e);
            }
        });
    }
}
