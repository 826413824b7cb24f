/*
 * Provides AppealPartPresenterImpl to Dagger. get() reads one value from each provider on every
 * call and passes them as activity and manager to a new presenter. create builds a factory over
 * the same two providers, just like the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealPartPresenterImpl_Factory implements Factory<AppealPartPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AppealPartPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppealPartPresenterImpl get() {
    return new AppealPartPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AppealPartPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AppealPartPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
