/*
 * Dagger factory that builds a new DownloadCenterPresenterImpl on each get(), taking the
 * HttpManager from its provider at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadCenterPresenterImpl_Factory implements Factory<DownloadCenterPresenterImpl> {
  /**
   * Holds the provider, not a manager, so resolving the HttpManager waits until a presenter is
   * built.
   */
  private final Provider<HttpManager> managerProvider;

  public DownloadCenterPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public DownloadCenterPresenterImpl get() {  
    return new DownloadCenterPresenterImpl(
        managerProvider.get());
  }

  public static DownloadCenterPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new DownloadCenterPresenterImpl_Factory(managerProvider);
  }
}
