/*
 * Dagger factory for TrainPresenterImpl. Each get() creates a new presenter with the HttpManager
 * obtained from the provider on that call.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainPresenterImpl_Factory implements Factory<TrainPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public TrainPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public TrainPresenterImpl get() {  
    return new TrainPresenterImpl(managerProvider.get());
  }

  public static TrainPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new TrainPresenterImpl_Factory(managerProvider);
  }
}
