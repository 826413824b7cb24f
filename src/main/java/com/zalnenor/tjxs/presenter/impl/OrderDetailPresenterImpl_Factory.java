/*
 * Dagger factory for OrderDetailPresenterImpl. Each get call makes a new presenter with the
 * HttpManager that the stored provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterImpl_Factory implements Factory<OrderDetailPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderDetailPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDetailPresenterImpl get() {
    return new OrderDetailPresenterImpl(managerProvider.get());
  }

  public static OrderDetailPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderDetailPresenterImpl_Factory(managerProvider);
  }
}
