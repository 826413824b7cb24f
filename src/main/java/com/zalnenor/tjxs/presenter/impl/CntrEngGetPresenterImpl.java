/*
 * Loads the CntrEng information and hands the whole response object to the view. getCntrEngInfo
 * issues CNTR_ENG_GET with no arguments and applies handleResult, then rxSchedulerHelper. Its
 * BaseSubscriber calls showCntrEngInfo or showError on mView when mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.CntrEngInfoResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.CntrEngGetContract;

import javax.inject.Inject;

public class CntrEngGetPresenterImpl extends BasePresenterImpl<CntrEngGetContract.View>
        implements CntrEngGetContract.Presenter {

    private HttpManager manager;

    @Inject
    public CntrEngGetPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getCntrEngInfo() {
        // Nothing is cached between calls. Each call sends a new request and later reaches the
        // view through onSuccess or onFailed.
        manager.getGsonHttpApi().CNTR_ENG_GET()
                .compose(RxUtils.<CntrEngInfoResponse>handleResult())
                .compose(RxUtils.<CntrEngInfoResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CntrEngInfoResponse>() {
                    @Override
                    public void onSuccess(CntrEngInfoResponse response) {
                        // The response is forwarded as received, so the view reads whichever
                        // fields it needs.
                        if (mView != null) mView.showCntrEngInfo(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
