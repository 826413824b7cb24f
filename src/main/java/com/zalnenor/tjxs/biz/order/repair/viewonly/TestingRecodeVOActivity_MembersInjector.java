/*
 * Supplies TestingRecodeVOActivity with its presenter: injectMembers takes an instance from the
 * provider on each call and writes it straight into the activity's mRecodePresenter field, which
 * is why that field cannot be private. The static setter lets a caller that already holds a
 * presenter assign it without a provider.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestingRecodeVOActivity_MembersInjector implements MembersInjector<TestingRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public TestingRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<TestingRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new TestingRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(TestingRecodeVOActivity instance) {
    // Assigns whatever instance the provider returns; whether it is shared or new depends on the
    // provider.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(TestingRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
