/*
 * Puts the presenter into InstallRecodeVOActivity's injected field. injectMembers takes an
 * instance from the provider and passes it to injectMRecodePresenter, which writes the field
 * directly, so that field cannot be private.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallRecodeVOActivity_MembersInjector implements MembersInjector<InstallRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public InstallRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<InstallRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new InstallRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(InstallRecodeVOActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on the
    // provider.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(InstallRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
