/*
 * Builds RepairListPresenterImpl instances through Dagger's Factory interface, holding one
 * Provider for the Activity and one for the HttpManager. create wraps the two providers in a new
 * factory. get resolves both providers and passes the values to the presenter's constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：维修项
 */

public final class RepairListPresenterImpl_Factory implements Factory<RepairListPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RepairListPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RepairListPresenterImpl get() {
    // Each get call builds a new presenter and asks both providers again, so any reuse or scoping
    // comes from the providers, not from this factory.
    return new RepairListPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RepairListPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new RepairListPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
