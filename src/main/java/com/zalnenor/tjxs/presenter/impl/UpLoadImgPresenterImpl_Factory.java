/*
 * Dagger factory for UpLoadImgPresenterImpl. Each get() builds a new presenter, and so a new
 * UploadManager and new queue state, using the HttpManager from the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadImgPresenterImpl_Factory implements Factory<UpLoadImgPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UpLoadImgPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public UpLoadImgPresenterImpl get() {  
    return new UpLoadImgPresenterImpl(managerProvider.get());
  }

  public static UpLoadImgPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new UpLoadImgPresenterImpl_Factory(managerProvider);
  }
}
