/*
 * Dagger factory that builds SpecPartCheckPresenterImpl. It holds an Activity provider and an
 * HttpManager provider. Each get call asks both providers for their current values and constructs
 * a new presenter, so this factory itself never shares presenter instances.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecPartCheckPresenterImpl_Factory implements Factory<SpecPartCheckPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public SpecPartCheckPresenterImpl_Factory(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SpecPartCheckPresenterImpl get() {
    return new SpecPartCheckPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Only wraps the two providers; no presenter is built until get is called.
   */
  public static SpecPartCheckPresenterImpl_Factory create(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new SpecPartCheckPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
