/*
 * Dagger factory that builds a new DistrictPresenterImpl on each get(), resolving both the
 * Activity and the HttpManager from their providers at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictPresenterImpl_Factory implements Factory<DistrictPresenterImpl> {
  /**
   * Both providers are kept for the factory's lifetime, and neither is asked for a value until
   * get() runs.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public DistrictPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DistrictPresenterImpl get() {  
    // The provider values are passed in the constructor's own order, Activity first and
    // HttpManager second.
    return new DistrictPresenterImpl(
        activityProvider.get(), managerProvider.get());
  }

  public static DistrictPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new DistrictPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
