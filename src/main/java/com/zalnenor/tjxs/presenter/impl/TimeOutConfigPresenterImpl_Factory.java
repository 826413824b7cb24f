/*
 * Dagger factory that builds TimeOutConfigPresenterImpl from a single HttpManager provider. Each
 * get call asks the provider for a value and constructs a new presenter, and create returns a new
 * factory wrapping that provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeOutConfigPresenterImpl_Factory
    implements Factory<TimeOutConfigPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TimeOutConfigPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TimeOutConfigPresenterImpl get() {
    return new TimeOutConfigPresenterImpl(managerProvider.get());
  }

  public static TimeOutConfigPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TimeOutConfigPresenterImpl_Factory(managerProvider);
  }
}
