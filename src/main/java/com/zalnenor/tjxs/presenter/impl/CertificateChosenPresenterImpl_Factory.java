/*
 * Creates CertificateChosenPresenterImpl objects for Dagger from two providers, one for the
 * Activity and one for the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateChosenPresenterImpl_Factory
    implements Factory<CertificateChosenPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public CertificateChosenPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call asks both providers for a value, in the constructor's parameter order, and returns a
   * new presenter; nothing is cached.
   */
  @Override
  public CertificateChosenPresenterImpl get() {
    return new CertificateChosenPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static shortcut that does the same as the public constructor.
   */
  public static CertificateChosenPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new CertificateChosenPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
