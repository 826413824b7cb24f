/*
 * Produces SecondServicePresenterImpl for Dagger through the Factory interface. It keeps a
 * Provider for the Activity and one for the HttpManager. create is a static wrapper around the
 * constructor. get combines one value from each provider into a new presenter.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能：检查申请二级服务
 */

public final class SecondServicePresenterImpl_Factory implements Factory<SecondServicePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public SecondServicePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SecondServicePresenterImpl get() {
    // Nothing is cached here: every get call queries both providers and constructs a separate
    // presenter.
    return new SecondServicePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static SecondServicePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new SecondServicePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
