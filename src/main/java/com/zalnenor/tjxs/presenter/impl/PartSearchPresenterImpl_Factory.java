/*
 * Dagger factory for PartSearchPresenterImpl that holds an Activity provider and an HttpManager
 * provider. The fully qualified HttpManager in the field and in create names the same class as the
 * import, so the constructor and create accept the same providers.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartSearchPresenterImpl_Factory implements Factory<PartSearchPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider;

    public PartSearchPresenterImpl_Factory(Provider<Activity> activityProvider,
                                           Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Resolves both providers on every call and returns a fresh presenter built from them.
     */
    @Override
    public PartSearchPresenterImpl get() {
        return new PartSearchPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    public static PartSearchPresenterImpl_Factory create(Provider<Activity> activityProvider,
                                                         Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        return new PartSearchPresenterImpl_Factory(activityProvider, managerProvider);
    }

    
}
