/*
 * Dagger factory for PartDetailPresenterImpl that holds an Activity provider and an HttpManager
 * provider. create just wraps them. get resolves both providers and passes the Activity first and
 * the HttpManager second, matching the constructor's parameter order.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartDetailPresenterImpl_Factory implements Factory<PartDetailPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public PartDetailPresenterImpl_Factory(Provider<Activity> activityProvider,
                                           Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Every call yields a new presenter built from whatever the providers return at that moment.
     */
    @Override
    public PartDetailPresenterImpl get() {
        return new PartDetailPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    public static PartDetailPresenterImpl_Factory create(Provider<Activity> activityProvider,
                                                         Provider<HttpManager> managerProvider) {
        return new PartDetailPresenterImpl_Factory(activityProvider, managerProvider);
    }


}
