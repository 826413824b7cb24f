/*
 * Dagger factory for PromiseSignPresenterImpl that wraps an Activity provider and an HttpManager
 * provider. create only stores them. The fully qualified HttpManager in create is the same class
 * as the imported one.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromiseSignPresenterImpl_Factory implements Factory<PromiseSignPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public PromiseSignPresenterImpl_Factory(Provider<Activity> activityProvider,
                                            Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Each call resolves both providers and returns a new presenter, passing the Activity first
     * and the manager second.
     */
    @Override
    public PromiseSignPresenterImpl get() {
        return new PromiseSignPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    public static PromiseSignPresenterImpl_Factory create(Provider<Activity> activityProvider,
                                                          Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        return new PromiseSignPresenterImpl_Factory(activityProvider, managerProvider);
    }

}
