/*
 * Dagger factory for FeedBackPresenterImpl, which needs only an HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenterImpl_Factory implements Factory<FeedBackPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public FeedBackPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Every call takes a fresh value from the provider and builds a new presenter; nothing is kept
   * between calls.
   */
  @Override
  public FeedBackPresenterImpl get() {
    return new FeedBackPresenterImpl(managerProvider.get());
  }

  public static FeedBackPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new FeedBackPresenterImpl_Factory(managerProvider);
  }
}
