/*
 * Dagger factory that builds a new TrainExamOperPresenterImpl on each get() call from the
 * HttpManager its provider returns at that moment. The static create() only wraps the given
 * provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamOperPresenterImpl_Factory implements Factory<TrainExamOperPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainExamOperPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainExamOperPresenterImpl get() {
    return new TrainExamOperPresenterImpl(managerProvider.get());
  }

  public static TrainExamOperPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new TrainExamOperPresenterImpl_Factory(managerProvider);
  }
}
