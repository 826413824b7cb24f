/*
 * Dagger factory that builds a PartDetPresenterImpl from an Activity provider and an HttpManager
 * provider. create only stores the two providers, and nothing is resolved until get is called,
 * which pulls one value from each and passes them to the constructor in that order.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartDetPresenterImpl_Factory implements Factory<PartDetPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public PartDetPresenterImpl_Factory(Provider<Activity> activityProvider,
                                        Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Each call asks both providers again and returns a new presenter, so this factory keeps no
     * instance between calls.
     */
    @Override
    public PartDetPresenterImpl get() {
        return new PartDetPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    public static PartDetPresenterImpl_Factory create(Provider<Activity> activityProvider,
                                                      Provider<HttpManager> managerProvider) {
        return new PartDetPresenterImpl_Factory(activityProvider, managerProvider);
    }


}
