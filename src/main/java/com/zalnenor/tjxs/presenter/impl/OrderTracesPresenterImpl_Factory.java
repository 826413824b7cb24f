/*
 * Dagger factory that builds an OrderTracesPresenterImpl from a Provider of HttpManager. get reads
 * the provider on each call and returns a new presenter, and create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTracesPresenterImpl_Factory implements Factory<OrderTracesPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderTracesPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderTracesPresenterImpl get() {
    return new OrderTracesPresenterImpl(managerProvider.get());
  }

  public static OrderTracesPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderTracesPresenterImpl_Factory(managerProvider);
  }
}
