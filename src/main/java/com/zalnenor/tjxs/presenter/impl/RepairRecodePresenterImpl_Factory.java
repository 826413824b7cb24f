/*
 * Supplies RepairRecodePresenterImpl to Dagger through the Factory interface. The factory keeps a
 * Provider for the Activity and one for the HttpManager. create is a static shortcut for the
 * constructor. get builds the presenter from whatever the two providers return at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：维修记录
 */

public final class RepairRecodePresenterImpl_Factory implements Factory<RepairRecodePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RepairRecodePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RepairRecodePresenterImpl get() {
    // A new presenter is built on every call, and both providers are queried each time, so sharing
    // an instance depends on the providers.
    return new RepairRecodePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RepairRecodePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new RepairRecodePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
