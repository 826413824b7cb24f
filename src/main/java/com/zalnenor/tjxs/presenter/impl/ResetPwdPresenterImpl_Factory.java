/*
 * Gives Dagger a way to build ResetPwdPresenterImpl through the Factory interface, using a single
 * HttpManager Provider. create wraps that provider in a factory. get constructs a presenter from
 * it.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：重置密码
 */

public final class ResetPwdPresenterImpl_Factory implements Factory<ResetPwdPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public ResetPwdPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ResetPwdPresenterImpl get() {
    // A new presenter is made on every call, and the provider is asked again each time.
    return new ResetPwdPresenterImpl(httpManagerProvider.get());
  }

  public static ResetPwdPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new ResetPwdPresenterImpl_Factory(httpManagerProvider);
  }
}
