/*
 * Creates ArticleUnreadPresenterImpl objects for injection from one HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleUnreadPresenterImpl_Factory
    implements Factory<ArticleUnreadPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ArticleUnreadPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Builds a new presenter each time, passing in whatever the provider returns.
   */
  @Override
  public ArticleUnreadPresenterImpl get() {
    return new ArticleUnreadPresenterImpl(managerProvider.get());
  }

  /**
   * Static helper that is equivalent to calling the constructor.
   */
  public static ArticleUnreadPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new ArticleUnreadPresenterImpl_Factory(managerProvider);
  }
}
