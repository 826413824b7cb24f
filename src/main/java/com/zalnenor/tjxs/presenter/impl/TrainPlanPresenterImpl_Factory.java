/*
 * Dagger factory for TrainPlanPresenterImpl. Each get() call constructs a fresh presenter around
 * the HttpManager the stored provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainPlanPresenterImpl_Factory implements Factory<TrainPlanPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainPlanPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainPlanPresenterImpl get() {  
    return new TrainPlanPresenterImpl(managerProvider.get());
  }

  public static TrainPlanPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new TrainPlanPresenterImpl_Factory(managerProvider);
  }
}
