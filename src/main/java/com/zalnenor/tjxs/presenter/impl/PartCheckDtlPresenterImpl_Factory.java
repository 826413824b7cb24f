/*
 * Builds PartCheckDtlPresenterImpl objects through the Dagger Factory interface.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartCheckDtlPresenterImpl_Factory implements Factory<PartCheckDtlPresenterImpl> {
  /**
   * The providers are kept unresolved until get(). Each get() calls both of them and constructs a
   * new presenter, so the presenter receives whatever they supply at that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public PartCheckDtlPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PartCheckDtlPresenterImpl get() {
    return new PartCheckDtlPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static PartCheckDtlPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new PartCheckDtlPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
