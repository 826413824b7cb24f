/*
 * Builds AppealSecSerPresenterImpl objects for Dagger from two providers, one for the Activity and
 * one for the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealSecSerPresenterImpl_Factory implements Factory<AppealSecSerPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AppealSecSerPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call asks both providers for a value, in the constructor's parameter order, and returns a
   * new presenter; nothing is cached here.
   */
  @Override
  public AppealSecSerPresenterImpl get() {
    return new AppealSecSerPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static shortcut that does the same as the public constructor.
   */
  public static AppealSecSerPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AppealSecSerPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
