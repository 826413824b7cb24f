/*
 * Dagger factory for VerExamPresenterImpl. It keeps a provider for HttpManager, and each get()
 * asks that provider for a manager and passes it to a new presenter. create() makes a new factory
 * on every call.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerExamPresenterImpl_Factory implements Factory<VerExamPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public VerExamPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public VerExamPresenterImpl get() {
    return new VerExamPresenterImpl(managerProvider.get());
  }

  public static VerExamPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new VerExamPresenterImpl_Factory(managerProvider);
  }
}
