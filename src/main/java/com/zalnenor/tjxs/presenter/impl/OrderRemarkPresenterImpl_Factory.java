/*
 * Dagger factory that builds an OrderRemarkPresenterImpl from a Provider of HttpManager. get asks
 * the provider for a manager on each call and returns a new presenter every time, and create is a
 * static shortcut for the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemarkPresenterImpl_Factory implements Factory<OrderRemarkPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderRemarkPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderRemarkPresenterImpl get() {
    return new OrderRemarkPresenterImpl(managerProvider.get());
  }

  public static OrderRemarkPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderRemarkPresenterImpl_Factory(managerProvider);
  }
}
