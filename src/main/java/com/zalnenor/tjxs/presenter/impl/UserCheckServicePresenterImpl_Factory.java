/*
 * Dagger factory for UserCheckServicePresenterImpl; each get() takes an HttpManager from the
 * provider and builds a new presenter, and create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCheckServicePresenterImpl_Factory implements Factory<UserCheckServicePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UserCheckServicePresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UserCheckServicePresenterImpl get() {  
    return new UserCheckServicePresenterImpl(managerProvider.get());
  }

  public static UserCheckServicePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UserCheckServicePresenterImpl_Factory(managerProvider);
  }
}
