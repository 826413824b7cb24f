/*
 * Supplies MyIndexPresenterImpl instances for Dagger. Each call to get builds a new presenter from
 * the HttpManager its Provider yields, and the static create wraps a Provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIndexPresenterImpl_Factory implements Factory<MyIndexPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MyIndexPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MyIndexPresenterImpl get() {
    return new MyIndexPresenterImpl(managerProvider.get());
  }

  public static MyIndexPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MyIndexPresenterImpl_Factory(managerProvider);
  }
}
