/*
 * Backs the certificate person-selection screen with two requests: saving a certificate and
 * loading one certificate's details. Each method calls the injected HttpManager's Gson API and
 * applies RxUtils.handleResult, then RxUtils.rxSchedulerHelper. It then subscribes a
 * BaseSubscriber that reports to the view. The two calls are independent and share no state, so a
 * detail load may come before or after a save.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.CertificateSaveParam;
import com.zalnenor.tjxs.http.model.response.CertDetailResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.CertificateChosenContract;

import javax.inject.Inject;

/**
 * Description : 证照人员选择 Presenter实现类
 */
public class CertificateChosenPresenterImpl extends BasePresenterImpl<CertificateChosenContract.View>
        implements CertificateChosenContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public CertificateChosenPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void saveCert(CertificateSaveParam param) {

        manager.getGsonHttpApi()
                .CERT_SAVE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view is checked when the callback runs, so a null view drops the
                        // result instead of throwing.
                        if (null != mView) {
                            mView.onSaveCertSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (null != mView) {
                            mView.showError(e);
                        }
                    }
                });

    }

    @Override
    public void certDetail(long certId) {
        manager.getGsonHttpApi()
                .CERT_DETAIL(certId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CertDetailResponse>() {
                    @Override
                    public void onSuccess(CertDetailResponse objects) {
                        if (null != mView) {
                            mView.setCertDetailMessage(objects);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (null != mView) {
                            mView.showError(e);
                        }
                    }
                });
    }



}
