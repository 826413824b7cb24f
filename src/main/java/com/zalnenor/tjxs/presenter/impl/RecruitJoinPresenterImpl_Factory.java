/*
 * Implements Dagger's Factory for RecruitJoinPresenterImpl. Each get() takes an HttpManager from
 * the stored provider and returns a new presenter, and create wraps a provider in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecruitJoinPresenterImpl_Factory implements Factory<RecruitJoinPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public RecruitJoinPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RecruitJoinPresenterImpl get() {
    return new RecruitJoinPresenterImpl(managerProvider.get());
  }

  public static RecruitJoinPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new RecruitJoinPresenterImpl_Factory(managerProvider);
  }
}
