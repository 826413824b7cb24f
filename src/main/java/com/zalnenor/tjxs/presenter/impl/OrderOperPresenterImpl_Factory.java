/*
 * Dagger factory for OrderOperPresenterImpl. Each get draws an HttpManager from the wrapped
 * provider and constructs a fresh presenter, and the static create only wraps that provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOperPresenterImpl_Factory implements Factory<OrderOperPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderOperPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderOperPresenterImpl get() {  
    return new OrderOperPresenterImpl(managerProvider.get());
  }

  public static OrderOperPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderOperPresenterImpl_Factory(managerProvider);
  }
}
