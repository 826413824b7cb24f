/*
 * Supplies LogisticsChosenActivity with its presenter. The injector keeps a Provider, and
 * injectMembers asks it for a presenter and writes it into the activity's package-visible field
 * through the static helper. create and the constructor only capture the Provider.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.LogisticsChosenPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsChosenActivity_MembersInjector implements MembersInjector<LogisticsChosenActivity> {
  private final Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider;

  public LogisticsChosenActivity_MembersInjector(
      Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider) {
    this.mLogisticsChosenPresenterProvider = mLogisticsChosenPresenterProvider;
  }

  public static MembersInjector<LogisticsChosenActivity> create(
      Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider) {
    return new LogisticsChosenActivity_MembersInjector(mLogisticsChosenPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsChosenActivity instance) {
    // get() is called on each injection, so whether the activity gets a shared or a new presenter
    // depends on the Provider.
    injectMLogisticsChosenPresenter(instance, mLogisticsChosenPresenterProvider.get());
  }

  public static void injectMLogisticsChosenPresenter(LogisticsChosenActivity instance,
      LogisticsChosenPresenterImpl mLogisticsChosenPresenter) {
    // Direct field assignment works because this class shares the activity's package and the field
    // has no access modifier.
    instance.mLogisticsChosenPresenter = mLogisticsChosenPresenter;
  }
}
