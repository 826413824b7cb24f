/*
 * Builds RewardListPresenterImpl for Dagger through the Factory interface from one HttpManager
 * Provider. create wraps the provider in a factory, and get constructs the presenter.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：奖励接口
 */

public final class RewardListPresenterImpl_Factory implements Factory<RewardListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public RewardListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RewardListPresenterImpl get() {
    // Each call resolves the provider again and returns a new presenter.
    return new RewardListPresenterImpl(managerProvider.get());
  }

  public static RewardListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new RewardListPresenterImpl_Factory(managerProvider);
  }
}
