/*
 * Implements Dagger's Factory for RecommendPresenterImpl from two providers, one for an Activity
 * and one for an HttpManager. Each get() pulls fresh values from both and builds a new presenter,
 * and the static create only wraps the providers.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenterImpl_Factory implements Factory<RecommendPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RecommendPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RecommendPresenterImpl get() {
    return new RecommendPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RecommendPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new RecommendPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
