/*
 * Creates RepairSingleChoosePresenterImpl for Dagger through the Factory interface. It holds one
 * Provider for the Activity and one for the HttpManager. create only wraps the providers in a
 * factory. get pulls a value from each provider and hands both to the presenter's constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：维修项内层项目
 */

public final class RepairSingleChoosePresenterImpl_Factory implements Factory<RepairSingleChoosePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RepairSingleChoosePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RepairSingleChoosePresenterImpl get() {
    // get returns a fresh presenter on every call and reads both providers again each time. This
    // factory never caches an instance.
    return new RepairSingleChoosePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RepairSingleChoosePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new RepairSingleChoosePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
