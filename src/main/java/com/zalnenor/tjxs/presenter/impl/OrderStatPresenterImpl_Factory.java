/*
 * Dagger factory that builds an OrderStatPresenterImpl from a Provider of HttpManager. get reads
 * the provider on every call and returns a fresh presenter, and create is a static wrapper around
 * the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatPresenterImpl_Factory implements Factory<OrderStatPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderStatPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderStatPresenterImpl get() {
    return new OrderStatPresenterImpl(managerProvider.get());
  }

  public static OrderStatPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderStatPresenterImpl_Factory(managerProvider);
  }
}
