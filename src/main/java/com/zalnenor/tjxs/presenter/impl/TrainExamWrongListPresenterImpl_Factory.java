/*
 * Dagger factory for TrainExamWrongListPresenterImpl. Each get() call builds a new presenter,
 * pulling an HttpManager from the held provider at that moment. Whether that manager is shared
 * between presenters depends on the provider, not on this class.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamWrongListPresenterImpl_Factory implements Factory<TrainExamWrongListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainExamWrongListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainExamWrongListPresenterImpl get() {  
    return new TrainExamWrongListPresenterImpl(managerProvider.get());
  }

  public static TrainExamWrongListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new TrainExamWrongListPresenterImpl_Factory(managerProvider);
  }
}
