/*
 * Supplies MsgListPresenterImpl instances for Dagger. Each call to get builds a new presenter from
 * the HttpManager its Provider yields, and the static create wraps a Provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListPresenterImpl_Factory implements Factory<MsgListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgListPresenterImpl get() {
    return new MsgListPresenterImpl(managerProvider.get());
  }

  public static MsgListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgListPresenterImpl_Factory(managerProvider);
  }
}
