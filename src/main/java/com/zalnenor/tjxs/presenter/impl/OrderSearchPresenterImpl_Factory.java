/*
 * Dagger factory that builds an OrderSearchPresenterImpl from a Provider of HttpManager. Each get
 * call reads the provider and returns a new presenter, and the static create method wraps a
 * provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSearchPresenterImpl_Factory implements Factory<OrderSearchPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderSearchPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderSearchPresenterImpl get() {
    return new OrderSearchPresenterImpl(managerProvider.get());
  }

  public static OrderSearchPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderSearchPresenterImpl_Factory(managerProvider);
  }
}
