/*
 * Dagger factory for VerifyPresenterImpl. It keeps a provider for HttpManager, and each get() asks
 * that provider for a manager and passes it to a new presenter. create() makes a new factory on
 * every call.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPresenterImpl_Factory implements Factory<VerifyPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public VerifyPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public VerifyPresenterImpl get() {
    return new VerifyPresenterImpl(managerProvider.get());
  }

  public static VerifyPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new VerifyPresenterImpl_Factory(managerProvider);
  }
}
