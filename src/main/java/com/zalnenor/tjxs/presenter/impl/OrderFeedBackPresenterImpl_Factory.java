/*
 * Dagger factory for OrderFeedBackPresenterImpl. create wraps a Provider of HttpManager. Each get
 * asks that provider for a manager and constructs a new presenter with it, so this factory caches
 * no presenter.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFeedBackPresenterImpl_Factory implements Factory<OrderFeedBackPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderFeedBackPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderFeedBackPresenterImpl get() {  
    return new OrderFeedBackPresenterImpl(managerProvider.get());
  }

  public static OrderFeedBackPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderFeedBackPresenterImpl_Factory(managerProvider);
  }
}
