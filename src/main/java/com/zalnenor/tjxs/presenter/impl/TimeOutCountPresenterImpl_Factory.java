/*
 * Dagger factory that builds a TimeOutCountPresenterImpl from a provider of HttpManager. Each
 * get() call reads the provider at that moment and returns a new presenter, and create() only
 * wraps the provider in a factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeOutCountPresenterImpl_Factory implements Factory<TimeOutCountPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TimeOutCountPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TimeOutCountPresenterImpl get() {
    return new TimeOutCountPresenterImpl(managerProvider.get());
  }

  public static TimeOutCountPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TimeOutCountPresenterImpl_Factory(managerProvider);
  }
}
