/*
 * Dagger factory for CityManagerCallPresenterImpl, supplying its HttpManager from a provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityManagerCallPresenterImpl_Factory
    implements Factory<CityManagerCallPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public CityManagerCallPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Each call resolves the provider again and builds a separate presenter.
   */
  @Override
  public CityManagerCallPresenterImpl get() {
    return new CityManagerCallPresenterImpl(managerProvider.get());
  }

  /**
   * Static counterpart of the constructor. The provider is held, not called, until get runs.
   */
  public static CityManagerCallPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new CityManagerCallPresenterImpl_Factory(managerProvider);
  }
}
