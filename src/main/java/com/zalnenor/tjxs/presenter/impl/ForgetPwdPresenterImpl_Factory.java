/*
 * Dagger factory for ForgetPwdPresenterImpl; it needs only an Activity because the presenter
 * fetches its HttpManager itself.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenterImpl_Factory implements Factory<ForgetPwdPresenterImpl> {
  private final Provider<Activity> activityProvider;

  public ForgetPwdPresenterImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Builds a new presenter on each call from the provider's current Activity.
   */
  @Override
  public ForgetPwdPresenterImpl get() {
    return new ForgetPwdPresenterImpl(activityProvider.get());
  }

  public static ForgetPwdPresenterImpl_Factory create(Provider<Activity> activityProvider) {
    return new ForgetPwdPresenterImpl_Factory(activityProvider);
  }
}
