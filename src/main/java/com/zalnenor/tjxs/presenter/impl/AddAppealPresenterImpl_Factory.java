/*
 * Builds AddAppealPresenterImpl for Dagger from two providers. Each get() call asks both providers
 * for a value and passes them to the constructor as activity then manager, so every call yields a
 * new presenter. Whether those presenters share one Activity or HttpManager depends on the
 * providers. create is a static shortcut for the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppealPresenterImpl_Factory implements Factory<AddAppealPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AddAppealPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddAppealPresenterImpl get() {
    return new AddAppealPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AddAppealPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AddAppealPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
