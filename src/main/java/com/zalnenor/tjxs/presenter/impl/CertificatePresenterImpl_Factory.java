/*
 * Dagger factory that builds a CertificatePresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatePresenterImpl_Factory implements Factory<CertificatePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public CertificatePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call asks both providers again and constructs a fresh presenter, so two calls give two
   * distinct instances.
   */
  @Override
  public CertificatePresenterImpl get() {
    return new CertificatePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Same as calling the constructor. It only stores the two providers and resolves nothing until
   * get runs.
   */
  public static CertificatePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new CertificatePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
