/*
 * Presenter for the certificate list screen. It holds an injected Activity and HttpManager and
 * defines no request methods of its own.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.presenter.contract.CertListContract;

import javax.inject.Inject;

public class CertListPresenterImpl extends BasePresenterImpl<CertListContract.View>
        implements CertListContract.Presenter {

    private Activity activity;
    private HttpManager manager;
    /**
     * Called by CertListPresenterImpl_Factory with one value from each of its providers.
     */
    @Inject
    public CertListPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }
}
