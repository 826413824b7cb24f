/*
 * Dagger factory for OrderComplainsPresenterImpl. It holds the HttpManager provider and builds a
 * new presenter on each get call, using the manager that the provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderComplainsPresenterImpl_Factory implements Factory<OrderComplainsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderComplainsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderComplainsPresenterImpl get() {
    return new OrderComplainsPresenterImpl(managerProvider.get());
  }

  public static OrderComplainsPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderComplainsPresenterImpl_Factory(managerProvider);
  }
}
