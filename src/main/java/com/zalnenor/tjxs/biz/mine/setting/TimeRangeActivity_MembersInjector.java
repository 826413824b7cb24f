/*
 * Sets the activity's presenter field from a Provider. create wraps the provider, and each
 * injectMembers call takes one instance from get and writes it into mTimeRangePresenter through
 * the static setter. The setter assigns the package-visible field directly, so it also accepts an
 * instance that did not come from a Provider.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.TimeRangePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeRangeActivity_MembersInjector implements MembersInjector<TimeRangeActivity> {
  private final Provider<TimeRangePresenterImpl> mTimeRangePresenterProvider;

  public TimeRangeActivity_MembersInjector(
      Provider<TimeRangePresenterImpl> mTimeRangePresenterProvider) {
    this.mTimeRangePresenterProvider = mTimeRangePresenterProvider;
  }

  public static MembersInjector<TimeRangeActivity> create(
      Provider<TimeRangePresenterImpl> mTimeRangePresenterProvider) {
    return new TimeRangeActivity_MembersInjector(mTimeRangePresenterProvider);
  }

  @Override
  public void injectMembers(TimeRangeActivity instance) {
    injectMTimeRangePresenter(instance, mTimeRangePresenterProvider.get());
  }

  public static void injectMTimeRangePresenter(TimeRangeActivity instance,
      TimeRangePresenterImpl mTimeRangePresenter) {
    instance.mTimeRangePresenter = mTimeRangePresenter;
  }
}
