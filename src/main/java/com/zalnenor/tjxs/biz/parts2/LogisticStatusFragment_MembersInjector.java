/*
 * A Dagger members injector that writes a presenter from a Provider into LogisticStatusFragment's
 * package-visible field mLogisticStatusPresenter. injectMembers asks the Provider for an instance
 * on each call and passes it to the static injectMLogisticStatusPresenter, which makes the plain
 * field write. create is the factory method that builds the injector.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.LogisticStatusPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticStatusFragment_MembersInjector implements MembersInjector<LogisticStatusFragment> {
  private final Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider;

  public LogisticStatusFragment_MembersInjector(
      Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider) {
    this.mLogisticStatusPresenterProvider = mLogisticStatusPresenterProvider;
  }

  public static MembersInjector<LogisticStatusFragment> create(
      Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider) {
    return new LogisticStatusFragment_MembersInjector(mLogisticStatusPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticStatusFragment instance) {
    // Each injection calls get() once; whether repeated calls return the same presenter depends on
    // how the Provider is bound.
    injectMLogisticStatusPresenter(instance, mLogisticStatusPresenterProvider.get());
  }

  public static void injectMLogisticStatusPresenter(LogisticStatusFragment instance,
      LogisticStatusPresenterImpl mLogisticStatusPresenter) {
    instance.mLogisticStatusPresenter = mLogisticStatusPresenter;
  }
}
