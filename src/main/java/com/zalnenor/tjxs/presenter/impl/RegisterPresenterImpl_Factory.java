/*
 * Implements Dagger's Factory for RegisterPresenterImpl with only an Activity provider. Each get()
 * builds a new presenter from the current Activity, and create wraps the provider in a new
 * factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterImpl_Factory implements Factory<RegisterPresenterImpl> {
  private final Provider<Activity> activityProvider;

  public RegisterPresenterImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RegisterPresenterImpl get() {
    return new RegisterPresenterImpl(activityProvider.get());
  }

  public static RegisterPresenterImpl_Factory create(Provider<Activity> activityProvider) {
    return new RegisterPresenterImpl_Factory(activityProvider);
  }
}
