/*
 * Dagger factory for TimeRangePresenterImpl that holds one provider for the Activity and one for
 * the HttpManager. get() reads both providers on each call and builds a new presenter, passing
 * them in constructor order. create() only wraps the two providers in a factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeRangePresenterImpl_Factory implements Factory<TimeRangePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public TimeRangePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TimeRangePresenterImpl get() {
    return new TimeRangePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static TimeRangePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new TimeRangePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
