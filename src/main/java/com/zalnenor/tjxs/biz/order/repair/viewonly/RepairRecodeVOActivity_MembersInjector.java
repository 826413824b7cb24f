/*
 * Dagger members injector for RepairRecodeVOActivity. It keeps a provider for the presenter, and
 * injectMembers asks that provider for one instance and stores it in the activity's
 * mRecodePresenter field.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecodeVOActivity_MembersInjector implements MembersInjector<RepairRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public RepairRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<RepairRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new RepairRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(RepairRecodeVOActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(RepairRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    // This direct field write needs the field to be non-private and this class to be in the
    // activity's package.
    instance.mRecodePresenter = mRecodePresenter;
  }
}
