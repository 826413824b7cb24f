/*
 * Dagger factory that builds a new ComplainSubmitPresenterImpl on each get(), asking the
 * HttpManager provider for its value at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainSubmitPresenterImpl_Factory implements Factory<ComplainSubmitPresenterImpl> {
  /**
   * Holds the provider, not a manager, so the HttpManager is only resolved when a presenter is
   * built.
   */
  private final Provider<HttpManager> managerProvider;

  public ComplainSubmitPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ComplainSubmitPresenterImpl get() {  
    return new ComplainSubmitPresenterImpl(
        managerProvider.get());
  }

  public static ComplainSubmitPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new ComplainSubmitPresenterImpl_Factory(managerProvider);
  }
}
