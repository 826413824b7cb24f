/*
 * Dagger factory that builds ChooseCompanyPresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCompanyPresenterImpl_Factory
    implements Factory<ChooseCompanyPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public ChooseCompanyPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Both providers are queried on each call, and a new presenter is constructed every time.
   */
  @Override
  public ChooseCompanyPresenterImpl get() {
    return new ChooseCompanyPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the two providers without resolving them.
   */
  public static ChooseCompanyPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new ChooseCompanyPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
