/*
 * Dagger factory for AppealDtlPresenterImpl. Every get() call fetches an Activity and an
 * HttpManager from the two providers and returns a newly built presenter. create is a static
 * equivalent of the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealDtlPresenterImpl_Factory implements Factory<AppealDtlPresenterImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<HttpManager> managerProvider;

  public AppealDtlPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppealDtlPresenterImpl get() {
    return new AppealDtlPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AppealDtlPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AppealDtlPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
