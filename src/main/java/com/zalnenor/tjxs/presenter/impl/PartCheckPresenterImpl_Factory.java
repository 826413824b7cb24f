/*
 * Produces PartCheckPresenterImpl objects through the Dagger Factory interface.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartCheckPresenterImpl_Factory implements Factory<PartCheckPresenterImpl> {
  /**
   * Each get() resolves both providers and builds a new presenter, so nothing is cached and no
   * instance is shared between calls.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PartCheckPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartCheckPresenterImpl get() {
    return new PartCheckPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PartCheckPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PartCheckPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
