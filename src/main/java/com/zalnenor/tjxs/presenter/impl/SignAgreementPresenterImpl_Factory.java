/*
 * Dagger factory for SignAgreementPresenterImpl. Each get() reads the activity provider and the
 * HttpManager provider and passes their values to the constructor in that order, while create is a
 * static shortcut that only wraps the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignAgreementPresenterImpl_Factory
    implements Factory<SignAgreementPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public SignAgreementPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SignAgreementPresenterImpl get() {
    // Each call makes a separate presenter; sharing of the activity or manager depends only on the
    // providers.
    return new SignAgreementPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static SignAgreementPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new SignAgreementPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
