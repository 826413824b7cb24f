/*
 * Dagger factory that builds an OrderStatusPresenterImpl from a Provider of HttpManager. get
 * queries the provider on each call and returns a new presenter, and create is a static shortcut
 * that wraps a provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusPresenterImpl_Factory implements Factory<OrderStatusPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderStatusPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderStatusPresenterImpl get() {
    return new OrderStatusPresenterImpl(managerProvider.get());
  }

  public static OrderStatusPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderStatusPresenterImpl_Factory(managerProvider);
  }
}
