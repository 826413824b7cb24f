/*
 * Builds MyBillPresenterImpl for Dagger from two Providers, one for the Activity and one for the
 * HttpManager. On every call, get asks each Provider for a value in constructor order and returns
 * a new presenter. The static create just wraps the two Providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBillPresenterImpl_Factory implements Factory<MyBillPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public MyBillPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyBillPresenterImpl get() {
    return new MyBillPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static MyBillPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new MyBillPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
