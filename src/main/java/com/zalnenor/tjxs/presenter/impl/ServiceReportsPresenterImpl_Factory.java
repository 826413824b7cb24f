/*
 * Constructs ServiceReportsPresenterImpl for Dagger through the Factory interface. It holds a
 * Provider for the Activity and one for the HttpManager. create just wraps the two providers. get
 * resolves both and passes them to the presenter's constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：检查报告
 */

public final class ServiceReportsPresenterImpl_Factory implements Factory<ServiceReportsPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public ServiceReportsPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ServiceReportsPresenterImpl get() {
    // Each get call reads both providers again and returns a newly built presenter. This factory
    // holds no instance of its own.
    return new ServiceReportsPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static ServiceReportsPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new ServiceReportsPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
