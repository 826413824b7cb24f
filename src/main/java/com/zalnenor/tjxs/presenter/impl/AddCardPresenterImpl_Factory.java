/*
 * Supplies AddCardPresenterImpl to Dagger. get() pulls an Activity and an HttpManager from their
 * providers on every call and builds a new presenter from them. create gives the same result as
 * calling the constructor with the two providers.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenterImpl_Factory implements Factory<AddCardPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AddCardPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddCardPresenterImpl get() {
    return new AddCardPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AddCardPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AddCardPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
