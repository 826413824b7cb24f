/*
 * Dagger factory for PartUnreadPresenterImpl, which needs only an HttpManager. create wraps the
 * provider, and get pulls a manager from it and builds a new presenter on each call.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartUnreadPresenterImpl_Factory implements Factory<PartUnreadPresenterImpl> {
    private final Provider<HttpManager> managerProvider;

    public PartUnreadPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public PartUnreadPresenterImpl get() {
        return new PartUnreadPresenterImpl(managerProvider.get());
    }

    public static PartUnreadPresenterImpl_Factory create(Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        return new PartUnreadPresenterImpl_Factory(managerProvider);
    }


}
