/*
 * Implements Dagger's Factory for PushHistoryReadPresenterImpl. It keeps a Provider of
 * HttpManager, and each get() asks that provider for a manager and builds a new presenter from it,
 * so this class caches no instance. The static create wraps a provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryReadPresenterImpl_Factory implements Factory<PushHistoryReadPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public PushHistoryReadPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PushHistoryReadPresenterImpl get() {
    return new PushHistoryReadPresenterImpl(managerProvider.get());
  }

  public static PushHistoryReadPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new PushHistoryReadPresenterImpl_Factory(managerProvider);
  }
}
