/*
 * Dagger factory for UrgentContactPresenterImpl; each get() takes an HttpManager from the provider
 * and builds a new presenter, and create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrgentContactPresenterImpl_Factory implements Factory<UrgentContactPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UrgentContactPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UrgentContactPresenterImpl get() {  
    return new UrgentContactPresenterImpl(managerProvider.get());
  }

  public static UrgentContactPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UrgentContactPresenterImpl_Factory(managerProvider);
  }
}
