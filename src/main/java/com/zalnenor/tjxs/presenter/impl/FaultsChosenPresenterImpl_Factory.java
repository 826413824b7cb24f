/*
 * Dagger factory that builds a FaultsChosenPresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultsChosenPresenterImpl_Factory implements Factory<FaultsChosenPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public FaultsChosenPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call asks both providers for a value and returns a new presenter, so this factory keeps
   * no instance of its own beyond the two providers.
   */
  @Override
  public FaultsChosenPresenterImpl get() {
    return new FaultsChosenPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static FaultsChosenPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new FaultsChosenPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
