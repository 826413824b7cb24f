/*
 * Dagger factory for OrderCheckDetailPresenterImpl that holds a provider of HttpManager and builds
 * a new presenter on each get call. The manager is taken from the provider at that moment, not
 * when the factory is created.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The create method and the public constructor give the same result, because create only forwards
 * its provider to the constructor.
 */
public final class OrderCheckDetailPresenterImpl_Factory implements Factory<OrderCheckDetailPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderCheckDetailPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderCheckDetailPresenterImpl get() {
    return new OrderCheckDetailPresenterImpl(managerProvider.get());
  }

  public static OrderCheckDetailPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new OrderCheckDetailPresenterImpl_Factory(managerProvider);
  }
}
