/*
 * Dagger factory for UploadAvatarPresenterImpl; each get() takes an HttpManager from the provider
 * and builds a new presenter, and create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAvatarPresenterImpl_Factory implements Factory<UploadAvatarPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UploadAvatarPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UploadAvatarPresenterImpl get() {  
    return new UploadAvatarPresenterImpl(managerProvider.get());
  }

  public static UploadAvatarPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UploadAvatarPresenterImpl_Factory(managerProvider);
  }
}
