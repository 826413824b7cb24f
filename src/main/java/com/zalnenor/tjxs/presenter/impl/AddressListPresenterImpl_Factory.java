/*
 * Builds AddressListPresenterImpl for Dagger. get() asks the Activity provider and the HttpManager
 * provider for values on every call, then builds a new presenter from them. The static create
 * method just returns a new factory over the same two providers.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListPresenterImpl_Factory implements Factory<AddressListPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AddressListPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddressListPresenterImpl get() {
    return new AddressListPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AddressListPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AddressListPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
