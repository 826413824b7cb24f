/*
 * Holds an injected Activity and HttpManager and declares no behaviour of its own; everything else
 * comes from BasePresenterImpl.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.presenter.contract.InstallRecodeContract;

import javax.inject.Inject;

public class InstallRecodePresenterImpl
        extends BasePresenterImpl<InstallRecodeContract.View>
        implements InstallRecodeContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    /**
     * Both arguments are stored as given, with no null check.
     */
    @Inject
    public InstallRecodePresenterImpl(Activity activity,
                                      HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }
}
