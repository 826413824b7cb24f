/*
 * Dagger factory that returns a new TrainDocPresenterImpl on each get() call, built with the
 * HttpManager its provider yields at that moment. create() only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainDocPresenterImpl_Factory implements Factory<TrainDocPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainDocPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainDocPresenterImpl get() {
    return new TrainDocPresenterImpl(managerProvider.get());
  }

  public static TrainDocPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TrainDocPresenterImpl_Factory(managerProvider);
  }
}
