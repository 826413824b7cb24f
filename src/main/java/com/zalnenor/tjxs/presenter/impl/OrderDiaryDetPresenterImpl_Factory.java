/*
 * Dagger factory for OrderDiaryDetPresenterImpl. It holds the HttpManager provider and builds a
 * new presenter on each get call, using the manager that the provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDiaryDetPresenterImpl_Factory implements Factory<OrderDiaryDetPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderDiaryDetPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDiaryDetPresenterImpl get() {
    return new OrderDiaryDetPresenterImpl(managerProvider.get());
  }

  public static OrderDiaryDetPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderDiaryDetPresenterImpl_Factory(managerProvider);
  }
}
