/*
 * Dagger factory for ChangeAccountPresenterImpl, whose only dependency is the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAccountPresenterImpl_Factory
    implements Factory<ChangeAccountPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ChangeAccountPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Resolves the provider on every call and returns a new presenter each time.
   */
  @Override
  public ChangeAccountPresenterImpl get() {
    return new ChangeAccountPresenterImpl(managerProvider.get());
  }

  /**
   * Static form of the constructor. The provider is stored, not resolved, until get runs.
   */
  public static ChangeAccountPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new ChangeAccountPresenterImpl_Factory(managerProvider);
  }
}
