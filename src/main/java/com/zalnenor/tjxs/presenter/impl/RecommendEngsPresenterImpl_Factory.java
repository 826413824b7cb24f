/*
 * Implements Dagger's Factory for RecommendEngsPresenterImpl, holding one Provider for the
 * Activity and one for the HttpManager. Each get() builds a new presenter, and create wraps the
 * two providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendEngsPresenterImpl_Factory implements Factory<RecommendEngsPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RecommendEngsPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RecommendEngsPresenterImpl get() {
    // Both providers are queried on every call, so each presenter receives whatever Activity and
    // HttpManager they yield at that moment.
    return new RecommendEngsPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RecommendEngsPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new RecommendEngsPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
