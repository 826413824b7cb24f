/*
 * Creates PartBackPresenterImpl objects through the Dagger Factory interface.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartBackPresenterImpl_Factory implements Factory<PartBackPresenterImpl> {
  /**
   * Nothing is resolved when the factory is built. Each get() calls both providers and constructs
   * a new presenter, so no two calls share an instance.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PartBackPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartBackPresenterImpl get() {
    return new PartBackPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PartBackPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PartBackPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
