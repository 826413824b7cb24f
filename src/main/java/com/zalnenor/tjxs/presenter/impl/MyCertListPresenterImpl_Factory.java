/*
 * Builds MyCertListPresenterImpl for Dagger from two Providers, one yielding the Activity and one
 * the HttpManager. On every call, get reads both Providers in constructor order and returns a new
 * presenter. The static create only wraps the two Providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCertListPresenterImpl_Factory implements Factory<MyCertListPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public MyCertListPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyCertListPresenterImpl get() {
    return new MyCertListPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static MyCertListPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new MyCertListPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
