/*
 * Implements Dagger's Factory for RecruitListStatusPresenterImpl. Each get() asks the stored
 * provider for an HttpManager and returns a new presenter built with it, and the static create
 * wraps a provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecruitListStatusPresenterImpl_Factory implements Factory<RecruitListStatusPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public RecruitListStatusPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RecruitListStatusPresenterImpl get() {
    return new RecruitListStatusPresenterImpl(managerProvider.get());
  }

  public static RecruitListStatusPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new RecruitListStatusPresenterImpl_Factory(managerProvider);
  }
}
