/*
 * Creates BankCardsPresenterImpl objects for injection from one HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardsPresenterImpl_Factory implements Factory<BankCardsPresenterImpl> {
  private final Provider<HttpManager> mHttpMangerProvider;

  public BankCardsPresenterImpl_Factory(Provider<HttpManager> mHttpMangerProvider) {
    this.mHttpMangerProvider = mHttpMangerProvider;
  }

  /**
   * Each call takes a value from the provider and returns a newly constructed presenter.
   */
  @Override
  public BankCardsPresenterImpl get() {
    return new BankCardsPresenterImpl(mHttpMangerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static BankCardsPresenterImpl_Factory create(Provider<HttpManager> mHttpMangerProvider) {
    return new BankCardsPresenterImpl_Factory(mHttpMangerProvider);
  }
}
