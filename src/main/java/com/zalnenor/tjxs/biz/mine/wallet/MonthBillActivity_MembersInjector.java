/*
 * Fills MonthBillActivity's injected presenter field from a Provider: create wraps the provider,
 * and injectMembers fetches a presenter on each call and writes it directly into the
 * package-visible field through injectMMonthBIllPresenter.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import com.zalnenor.tjxs.presenter.impl.MonthBillPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthBillActivity_MembersInjector implements MembersInjector<MonthBillActivity> {
  private final Provider<MonthBillPresenterImpl> mMonthBIllPresenterProvider;

  public MonthBillActivity_MembersInjector(
      Provider<MonthBillPresenterImpl> mMonthBIllPresenterProvider) {
    this.mMonthBIllPresenterProvider = mMonthBIllPresenterProvider;
  }

  public static MembersInjector<MonthBillActivity> create(
      Provider<MonthBillPresenterImpl> mMonthBIllPresenterProvider) {
    return new MonthBillActivity_MembersInjector(mMonthBIllPresenterProvider);
  }

  @Override
  public void injectMembers(MonthBillActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on how
    // that provider is scoped.
    injectMMonthBIllPresenter(instance, mMonthBIllPresenterProvider.get());
  }

  public static void injectMMonthBIllPresenter(
      MonthBillActivity instance, MonthBillPresenterImpl mMonthBIllPresenter) {
    instance.mMonthBIllPresenter = mMonthBIllPresenter;
  }
}
