/*
 * Dagger factory that builds StepRecodePresenterImpl from an Activity provider and an HttpManager
 * provider. get asks both providers for values and constructs a new presenter on every call, and
 * create returns a new factory wrapping the providers.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepRecodePresenterImpl_Factory
    implements Factory<StepRecodePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public StepRecodePresenterImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public StepRecodePresenterImpl get() {
    return new StepRecodePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static StepRecodePresenterImpl_Factory create(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new StepRecodePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
