/*
 * Dagger factory that builds an InstallRecodePresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallRecodePresenterImpl_Factory implements Factory<InstallRecodePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public InstallRecodePresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call reads both providers and returns a new presenter, so the factory keeps no state
   * beyond the two providers set in its constructor.
   */
  @Override
  public InstallRecodePresenterImpl get() {
    return new InstallRecodePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static InstallRecodePresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new InstallRecodePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
