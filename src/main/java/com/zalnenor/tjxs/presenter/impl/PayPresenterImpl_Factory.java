/*
 * Dagger factory for PayPresenterImpl, holding an Activity provider and an HttpManager provider.
 * Each get builds a new presenter, and every construction registers that presenter with the event
 * bus.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpManager> managerProvider;

    public PayPresenterImpl_Factory(Provider<Activity> mContextProvider,
                                    Provider<HttpManager> managerProvider) {
        this.mContextProvider = mContextProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Each call resolves both providers anew, so two calls produce two separately registered
     * presenters.
     */
    @Override
    public PayPresenterImpl get() {
        return new PayPresenterImpl(mContextProvider.get(), managerProvider.get());
    }

    public static PayPresenterImpl_Factory create(Provider<Activity> mContextProvider,
                                                  Provider<HttpManager> managerProvider) {
        return new PayPresenterImpl_Factory(mContextProvider, managerProvider);
    }


}
