/*
 * Dagger factory for TrainExamWrongPresenterImpl. Every get() returns a new presenter built with
 * whatever HttpManager the stored provider yields on that call. The static create is a shorthand
 * for the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamWrongPresenterImpl_Factory implements Factory<TrainExamWrongPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainExamWrongPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainExamWrongPresenterImpl get() {  
    return new TrainExamWrongPresenterImpl(managerProvider.get());
  }

  public static TrainExamWrongPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new TrainExamWrongPresenterImpl_Factory(managerProvider);
  }
}
