/*
 * Sets the presenter field of CheckRecodeVOActivity from a Provider. create wraps the provider;
 * injectMembers fetches a presenter from it and passes it to injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckRecodeVOActivity_MembersInjector implements MembersInjector<CheckRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mPresenterProvider;

  public CheckRecodeVOActivity_MembersInjector(Provider<RepairRecodePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mPresenterProvider) {
    return new CheckRecodeVOActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckRecodeVOActivity instance) {
    // Each call does a fresh get on the provider; whether that yields a new instance depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CheckRecodeVOActivity instance,
      RepairRecodePresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
