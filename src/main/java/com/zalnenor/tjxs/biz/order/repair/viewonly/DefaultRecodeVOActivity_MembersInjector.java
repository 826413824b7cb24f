/*
 * Sets the mRecodePresenter field of DefaultRecodeVOActivity from a Provider. create wraps the
 * provider, and injectMembers fetches a presenter from it and passes it to injectMRecodePresenter.
 * That method assigns the package-visible field directly, so it can also be called on its own with
 * any presenter.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultRecodeVOActivity_MembersInjector implements MembersInjector<DefaultRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public DefaultRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<DefaultRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new DefaultRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(DefaultRecodeVOActivity instance) {
    // Each call does a fresh get on the provider; whether that is a new presenter depends on the
    // provider's scope.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(DefaultRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
