/*
 * Dagger factory for ComplainListPresenterImpl, built from an HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainListPresenterImpl_Factory implements Factory<ComplainListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ComplainListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Each call resolves the provider and returns a new presenter instance.
   */
  @Override
  public ComplainListPresenterImpl get() {
    return new ComplainListPresenterImpl(managerProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is stored and not called here.
   */
  public static ComplainListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ComplainListPresenterImpl_Factory(managerProvider);
  }
}
