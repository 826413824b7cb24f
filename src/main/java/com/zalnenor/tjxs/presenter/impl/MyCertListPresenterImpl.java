/*
 * Fetches the certificates already added and hands them to a MyCertListContract view as a
 * List<CertificateAddedResponse>. The request is CERT_ADDED with no arguments and runs through
 * RxUtils.handleResult and rxSchedulerHelper. Both the success and failure callbacks skip the view
 * when mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MyCertListContract;

import java.util.List;

import javax.inject.Inject;

public class MyCertListPresenterImpl extends BasePresenterImpl<MyCertListContract.View>
        implements MyCertListContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    /**
     * Dagger supplies the Activity and the HttpManager through MyCertListPresenterImpl_Factory.
     */
    @Inject
    public MyCertListPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * Each call sends a new request and keeps nothing locally, so the view receives the whole list
     * every time.
     */
    @Override
    public void getAddedCertList() {
        manager.getGsonHttpApi().CERT_ADDED()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<CertificateAddedResponse>>() {
                    @Override
                    public void onSuccess(List<CertificateAddedResponse> data) {
                        if (mView != null)
                            mView.setAddedCertList(data);
                    }

                    // Errors go to showError unchanged.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
