/*
 * Dagger factory for ClientIdPresenterImpl, with an HttpManager provider as its only input.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientIdPresenterImpl_Factory implements Factory<ClientIdPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ClientIdPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Calls the provider each time and returns a newly constructed presenter.
   */
  @Override
  public ClientIdPresenterImpl get() {
    return new ClientIdPresenterImpl(managerProvider.get());
  }

  /**
   * Static shortcut for the constructor; nothing is resolved here.
   */
  public static ClientIdPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ClientIdPresenterImpl_Factory(managerProvider);
  }
}
