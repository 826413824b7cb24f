/*
 * Dagger factory that builds StepDetPresenterImpl from an Activity provider and an HttpManager
 * provider. Each get call takes fresh values from both providers and returns a new presenter, and
 * create just wraps the providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepDetPresenterImpl_Factory
    implements Factory<StepDetPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public StepDetPresenterImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public StepDetPresenterImpl get() {
    return new StepDetPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static StepDetPresenterImpl_Factory create(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new StepDetPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
