/*
 * Dagger factory that builds a new TrainExamUndonePresenterImpl on each get() call from the
 * HttpManager its provider supplies at that moment. create() only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamUndonePresenterImpl_Factory implements Factory<TrainExamUndonePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainExamUndonePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainExamUndonePresenterImpl get() {
    return new TrainExamUndonePresenterImpl(managerProvider.get());
  }

  public static TrainExamUndonePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TrainExamUndonePresenterImpl_Factory(managerProvider);
  }
}
