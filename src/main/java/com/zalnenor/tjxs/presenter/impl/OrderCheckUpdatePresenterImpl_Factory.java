/*
 * Dagger factory for OrderCheckUpdatePresenterImpl. It keeps the HttpManager provider, and each
 * get call builds a new presenter with the manager that the provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCheckUpdatePresenterImpl_Factory implements Factory<OrderCheckUpdatePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderCheckUpdatePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderCheckUpdatePresenterImpl get() {
    return new OrderCheckUpdatePresenterImpl(managerProvider.get());
  }

  /**
   * This static entry point only forwards the provider to the constructor, so both ways of
   * building the factory behave the same.
   */
  public static OrderCheckUpdatePresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new OrderCheckUpdatePresenterImpl_Factory(managerProvider);
  }
}
