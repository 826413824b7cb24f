/*
 * Signs an agreement with one AGREE_DETAIL_SIGN request. On success it calls agreementSigned on
 * the attached view, and on failure it passes the RxException to showError. The activity and the
 * HttpManager are both supplied by injection.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.SignAgreementContract;

import javax.inject.Inject;

public class SignAgreementPresenterImpl extends BasePresenterImpl<SignAgreementContract.View> implements SignAgreementContract.Presenter {


    private Activity activity;
    private HttpManager manager;

    @Inject
    public SignAgreementPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void signAgreement() {
        // The request carries only a default BaseParam, so nothing from the view identifies what
        // is signed.
        manager.getGsonHttpApi().AGREE_DETAIL_SIGN(new BaseParam())
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Both callbacks check mView, so a response that arrives after detach is
                        // dropped.
                        if (mView!=null) mView.agreementSigned();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView!=null) mView.showError(e);
                    }
                });
    }
}
