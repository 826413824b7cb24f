/*
 * Dagger factory that builds an OrderTimeOutReasonPresenterImpl from a Provider of HttpManager.
 * get reads the provider each time it is called and returns a new presenter, and the static create
 * method wraps a provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTimeOutReasonPresenterImpl_Factory implements Factory<OrderTimeOutReasonPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderTimeOutReasonPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderTimeOutReasonPresenterImpl get() {
    return new OrderTimeOutReasonPresenterImpl(managerProvider.get());
  }

  public static OrderTimeOutReasonPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderTimeOutReasonPresenterImpl_Factory(managerProvider);
  }
}
