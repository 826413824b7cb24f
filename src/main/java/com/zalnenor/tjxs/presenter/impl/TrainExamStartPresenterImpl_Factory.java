/*
 * Dagger factory that creates a new TrainExamStartPresenterImpl on every get() call, reading the
 * HttpManager from its provider each time. create() only wraps the provider in a factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamStartPresenterImpl_Factory implements Factory<TrainExamStartPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainExamStartPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainExamStartPresenterImpl get() {
    return new TrainExamStartPresenterImpl(managerProvider.get());
  }

  public static TrainExamStartPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TrainExamStartPresenterImpl_Factory(managerProvider);
  }
}
