/*
 * Dagger factory for PraisePresenterImpl, which needs only an HttpManager. get pulls one from the
 * provider and returns a new presenter each time it is called.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PraisePresenterImpl_Factory implements Factory<PraisePresenterImpl> {
    private final Provider<HttpManager> managerProvider;

    public PraisePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public PraisePresenterImpl get() {
        return new PraisePresenterImpl(managerProvider.get());
    }

    public static PraisePresenterImpl_Factory create(Provider<com.zalnenor.tjxs.http.utils.HttpManager> managerProvider) {
        return new PraisePresenterImpl_Factory(managerProvider);
    }

}
