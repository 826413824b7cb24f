/*
 * Dagger factory for CntrEngGetPresenterImpl, supplying its HttpManager through a provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CntrEngGetPresenterImpl_Factory
    implements Factory<CntrEngGetPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public CntrEngGetPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Resolves the provider again and constructs a fresh presenter on each call.
   */
  @Override
  public CntrEngGetPresenterImpl get() {
    return new CntrEngGetPresenterImpl(managerProvider.get());
  }

  /**
   * Static form of the constructor; the provider is only stored.
   */
  public static CntrEngGetPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new CntrEngGetPresenterImpl_Factory(managerProvider);
  }
}
