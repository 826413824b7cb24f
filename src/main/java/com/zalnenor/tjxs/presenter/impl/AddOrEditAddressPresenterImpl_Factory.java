/*
 * Dagger factory for AddOrEditAddressPresenterImpl. Each get() takes a fresh value from the
 * Activity provider and from the HttpManager provider and passes them in that order to a new
 * presenter. create wraps the same two providers in a new factory, just as the constructor does.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrEditAddressPresenterImpl_Factory
    implements Factory<AddOrEditAddressPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AddOrEditAddressPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddOrEditAddressPresenterImpl get() {
    return new AddOrEditAddressPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AddOrEditAddressPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AddOrEditAddressPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
