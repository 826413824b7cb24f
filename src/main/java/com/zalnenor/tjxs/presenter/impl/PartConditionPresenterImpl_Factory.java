/*
 * Creates PartConditionPresenterImpl objects through the Dagger Factory interface.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartConditionPresenterImpl_Factory implements Factory<PartConditionPresenterImpl> {
  /**
   * No provider is resolved in the constructor. Each get() asks both providers for a value and
   * constructs a new presenter, so repeated calls never return the same object.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PartConditionPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartConditionPresenterImpl get() {
    return new PartConditionPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PartConditionPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PartConditionPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
