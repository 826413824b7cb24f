/*
 * Implements Dagger's Factory for RecruitListPresenterImpl. Each get() builds a new presenter from
 * the HttpManager its provider yields at that moment, and create wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecruitListPresenterImpl_Factory implements Factory<RecruitListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public RecruitListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RecruitListPresenterImpl get() {
    return new RecruitListPresenterImpl(managerProvider.get());
  }

  public static RecruitListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new RecruitListPresenterImpl_Factory(managerProvider);
  }
}
