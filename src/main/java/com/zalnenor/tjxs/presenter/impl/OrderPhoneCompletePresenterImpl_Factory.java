/*
 * Dagger factory for OrderPhoneCompletePresenterImpl. create wraps a Provider of HttpManager, and
 * each get constructs a new presenter with whatever manager that provider returns, so nothing is
 * cached here.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPhoneCompletePresenterImpl_Factory implements Factory<OrderPhoneCompletePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderPhoneCompletePresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderPhoneCompletePresenterImpl get() {  
    return new OrderPhoneCompletePresenterImpl(managerProvider.get());
  }

  public static OrderPhoneCompletePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderPhoneCompletePresenterImpl_Factory(managerProvider);
  }
}
