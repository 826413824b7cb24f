/*
 * Supplies MsgOperPresenterImpl instances for Dagger. Each call to get builds a new presenter from
 * the HttpManager its Provider yields, and the static create wraps a Provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgOperPresenterImpl_Factory implements Factory<MsgOperPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgOperPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgOperPresenterImpl get() {
    return new MsgOperPresenterImpl(managerProvider.get());
  }

  public static MsgOperPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgOperPresenterImpl_Factory(managerProvider);
  }
}
