/*
 * Dagger factory for OrderCheckPresenterImpl. Each get call builds a new presenter and hands it
 * the HttpManager that the stored provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCheckPresenterImpl_Factory implements Factory<OrderCheckPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderCheckPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderCheckPresenterImpl get() {
    // Gives a new instance on each call, so the factory shares no state between callers.
    return new OrderCheckPresenterImpl(managerProvider.get());
  }

  public static OrderCheckPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderCheckPresenterImpl_Factory(managerProvider);
  }
}
