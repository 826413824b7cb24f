/*
 * Dagger factory for SlideFilterPresenterImpl. Each get() builds a new presenter from the
 * HttpManager the provider returns at that moment, and create only wraps the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideFilterPresenterImpl_Factory implements Factory<SlideFilterPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public SlideFilterPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SlideFilterPresenterImpl get() {
    return new SlideFilterPresenterImpl(httpManagerProvider.get());
  }

  public static SlideFilterPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new SlideFilterPresenterImpl_Factory(httpManagerProvider);
  }
}
