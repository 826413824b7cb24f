/*
 * Dagger factory for OrderOrdersPresenterImpl. Each get builds a new presenter around the
 * HttpManager that the wrapped provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOrdersPresenterImpl_Factory implements Factory<OrderOrdersPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderOrdersPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderOrdersPresenterImpl get() {  
    return new OrderOrdersPresenterImpl(managerProvider.get());
  }

  public static OrderOrdersPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderOrdersPresenterImpl_Factory(managerProvider);
  }
}
