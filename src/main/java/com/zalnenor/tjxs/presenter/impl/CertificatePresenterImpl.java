/*
 * Loads the certificate list over HTTP and hands it to the attached view. getCertificateList takes
 * the request from the HttpManager's Gson API, applies RxUtils' handleResult and then
 * rxSchedulerHelper, and subscribes a BaseSubscriber whose success or failure callback forwards to
 * mView.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.CertificateBean;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.CertificateContract;

import java.util.List;

import javax.inject.Inject;

public class CertificatePresenterImpl extends BasePresenterImpl<CertificateContract.View>
        implements CertificateContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    /**
     * Built by Dagger through CertificatePresenterImpl_Factory, which supplies both arguments.
     */
    @Inject
    public CertificatePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getCertificateList() {
        // The method returns at once. The list arrives later through onSuccess, so callers read it
        // in the view's setCertificateList, not from a return value.
        manager.getGsonHttpApi().CERT_LIST()
                .compose(RxUtils.<List<CertificateBean>>handleResult())
                .compose(RxUtils.<List<CertificateBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<CertificateBean>>() {
                    @Override
                    public void onSuccess(List<CertificateBean> certificateBeans) {
                        // mView can be null when the response arrives, and in that case the result
                        // is dropped.
                        if (mView != null) {
                            mView.setCertificateList(certificateBeans);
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
