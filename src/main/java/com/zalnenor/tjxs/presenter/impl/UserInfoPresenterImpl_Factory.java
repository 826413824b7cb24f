/*
 * Dagger factory for UserInfoPresenterImpl; each get() takes an HttpManager from the provider and
 * builds a new presenter, and create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenterImpl_Factory implements Factory<UserInfoPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UserInfoPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UserInfoPresenterImpl get() {  
    return new UserInfoPresenterImpl(managerProvider.get());
  }

  public static UserInfoPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UserInfoPresenterImpl_Factory(managerProvider);
  }
}
