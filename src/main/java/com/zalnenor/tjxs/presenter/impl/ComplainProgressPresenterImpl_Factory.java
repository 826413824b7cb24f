/*
 * Dagger factory for ComplainProgressPresenterImpl, whose single dependency is the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainProgressPresenterImpl_Factory
    implements Factory<ComplainProgressPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ComplainProgressPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Resolves the provider on every call and builds a new presenter each time.
   */
  @Override
  public ComplainProgressPresenterImpl get() {
    return new ComplainProgressPresenterImpl(managerProvider.get());
  }

  /**
   * Static version of the constructor. It only holds the provider until get is called.
   */
  public static ComplainProgressPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new ComplainProgressPresenterImpl_Factory(managerProvider);
  }
}
