/*
 * Dagger factory for PartsListPresenterImpl that wraps an Activity provider and an HttpManager
 * provider. get resolves both and constructs a new presenter, with the Activity first and the
 * manager second.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartsListPresenterImpl_Factory implements Factory<PartsListPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public PartsListPresenterImpl_Factory(Provider<Activity> activityProvider,
                                           Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * No caching here: each call asks both providers again and returns a separate instance.
     */
    @Override
    public PartsListPresenterImpl get() {
        return new PartsListPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    public static PartsListPresenterImpl_Factory create(Provider<Activity> activityProvider,
                                                         Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        return new PartsListPresenterImpl_Factory(activityProvider, managerProvider);
    }
    
}
