/*
 * Dagger factory for UrgentContactAddPresenterImpl; each get() takes an HttpManager from the
 * provider and builds a new presenter, and create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrgentContactAddPresenterImpl_Factory implements Factory<UrgentContactAddPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UrgentContactAddPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UrgentContactAddPresenterImpl get() {  
    return new UrgentContactAddPresenterImpl(managerProvider.get());
  }

  public static UrgentContactAddPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UrgentContactAddPresenterImpl_Factory(managerProvider);
  }
}
