/*
 * Dagger factory that builds a HonourPresenterImpl from an Activity provider and an HttpManager
 * provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HonourPresenterImpl_Factory implements Factory<HonourPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public HonourPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Both providers are asked for a value on every call, in constructor order, and a new presenter
   * is returned each time; this factory holds no instance.
   */
  @Override
  public HonourPresenterImpl get() {
    return new HonourPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static HonourPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new HonourPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
