/*
 * Dagger factory for PBPreviewPresenterImpl that holds two providers, one for the Activity and one
 * for the HttpManager. get reads both providers on every call, in constructor order, and returns a
 * new presenter each time. create is a static shortcut that wraps the same two providers in a new
 * factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBPreviewPresenterImpl_Factory implements Factory<PBPreviewPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PBPreviewPresenterImpl_Factory(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PBPreviewPresenterImpl get() {
    return new PBPreviewPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PBPreviewPresenterImpl_Factory create(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PBPreviewPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
