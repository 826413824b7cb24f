/*
 * Dagger factory for OrderDevicePresenterImpl. It keeps the HttpManager provider and builds a new
 * presenter each time get is called.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDevicePresenterImpl_Factory implements Factory<OrderDevicePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderDevicePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDevicePresenterImpl get() {
    return new OrderDevicePresenterImpl(managerProvider.get());
  }

  public static OrderDevicePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderDevicePresenterImpl_Factory(managerProvider);
  }
}
