/*
 * Dagger factory that creates a TrainCertsPresenterImpl on each get() call, taking the HttpManager
 * from its provider at that moment. create() only wraps the provider in a factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainCertsPresenterImpl_Factory implements Factory<TrainCertsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainCertsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainCertsPresenterImpl get() {
    return new TrainCertsPresenterImpl(managerProvider.get());
  }

  public static TrainCertsPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TrainCertsPresenterImpl_Factory(managerProvider);
  }
}
