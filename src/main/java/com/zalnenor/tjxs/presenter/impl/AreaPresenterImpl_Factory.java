/*
 * Supplies AreaPresenterImpl instances for dependency injection, built from a single HttpManager
 * provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaPresenterImpl_Factory implements Factory<AreaPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public AreaPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Reads the provider anew on each call and returns a new presenter every time.
   */
  @Override
  public AreaPresenterImpl get() {
    return new AreaPresenterImpl(managerProvider.get());
  }

  public static AreaPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new AreaPresenterImpl_Factory(managerProvider);
  }
}
