/*
 * Builds CertListPresenterImpl objects for Dagger from two providers, one supplying the Activity
 * and one the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertListPresenterImpl_Factory implements Factory<CertListPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public CertListPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Every call reads both providers in constructor order and returns a new presenter; no instance
   * is kept between calls.
   */
  @Override
  public CertListPresenterImpl get() {
    return new CertListPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static shortcut that does the same as the public constructor.
   */
  public static CertListPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new CertListPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
