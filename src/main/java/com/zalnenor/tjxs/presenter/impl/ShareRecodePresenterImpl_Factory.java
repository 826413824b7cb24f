/*
 * Dagger factory for ShareRecodePresenterImpl. Each get() builds a new presenter around whatever
 * HttpManager the provider returns at that moment, and create only wraps the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRecodePresenterImpl_Factory implements Factory<ShareRecodePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ShareRecodePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ShareRecodePresenterImpl get() {
    return new ShareRecodePresenterImpl(managerProvider.get());
  }

  public static ShareRecodePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ShareRecodePresenterImpl_Factory(managerProvider);
  }
}
