/*
 * Creates BaseAdsPresenterImpl objects for injection from one HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAdsPresenterImpl_Factory implements Factory<BaseAdsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public BaseAdsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Asks the provider for a manager on each call and returns a new presenter built from it.
   */
  @Override
  public BaseAdsPresenterImpl get() {
    return new BaseAdsPresenterImpl(managerProvider.get());
  }

  /**
   * Static helper equivalent to the constructor.
   */
  public static BaseAdsPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new BaseAdsPresenterImpl_Factory(managerProvider);
  }
}
