/*
 * Supplies MsgTypesPresenterImpl instances for Dagger. Each call to get builds a new presenter
 * from the HttpManager its Provider yields, and the static create wraps a Provider in a new
 * factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgTypesPresenterImpl_Factory implements Factory<MsgTypesPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgTypesPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgTypesPresenterImpl get() {
    return new MsgTypesPresenterImpl(managerProvider.get());
  }

  public static MsgTypesPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgTypesPresenterImpl_Factory(managerProvider);
  }
}
