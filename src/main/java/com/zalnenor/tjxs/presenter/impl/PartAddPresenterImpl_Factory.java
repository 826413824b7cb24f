/*
 * Builds PartAddPresenterImpl objects through the Dagger Factory interface.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartAddPresenterImpl_Factory implements Factory<PartAddPresenterImpl> {
  /**
   * Both providers are stored unresolved, and get() asks each for a value only when a presenter is
   * built. Each call therefore yields a new presenter made from whatever the providers return at
   * that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PartAddPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartAddPresenterImpl get() {
    return new PartAddPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PartAddPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PartAddPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
