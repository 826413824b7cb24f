/*
 * Fills RewardListActivity's presenter field from a Dagger provider. Calling injectMembers takes
 * one presenter from the provider and hands it to the static helper, which assigns the field
 * directly. That is why the field must be reachable from this package.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import com.zalnenor.tjxs.presenter.impl.RewardListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardListActivity_MembersInjector
    implements MembersInjector<RewardListActivity> {
  private final Provider<RewardListPresenterImpl> mRewardListPresenterProvider;

  public RewardListActivity_MembersInjector(
      Provider<RewardListPresenterImpl> mRewardListPresenterProvider) {
    this.mRewardListPresenterProvider = mRewardListPresenterProvider;
  }

  public static MembersInjector<RewardListActivity> create(
      Provider<RewardListPresenterImpl> mRewardListPresenterProvider) {
    return new RewardListActivity_MembersInjector(mRewardListPresenterProvider);
  }

  @Override
  public void injectMembers(RewardListActivity instance) {
    // Each call to injectMembers asks the provider again for a presenter.
    injectMRewardListPresenter(instance, mRewardListPresenterProvider.get());
  }

  public static void injectMRewardListPresenter(
      RewardListActivity instance, RewardListPresenterImpl mRewardListPresenter) {
    instance.mRewardListPresenter = mRewardListPresenter;
  }
}
