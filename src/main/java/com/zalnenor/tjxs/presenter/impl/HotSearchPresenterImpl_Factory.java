/*
 * Dagger factory for HotSearchPresenterImpl, whose only dependency is an HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchPresenterImpl_Factory implements Factory<HotSearchPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public HotSearchPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Returns a new presenter on each call, built with whatever HttpManager the provider yields at
   * that moment.
   */
  @Override
  public HotSearchPresenterImpl get() {
    return new HotSearchPresenterImpl(managerProvider.get());
  }

  public static HotSearchPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new HotSearchPresenterImpl_Factory(managerProvider);
  }
}
