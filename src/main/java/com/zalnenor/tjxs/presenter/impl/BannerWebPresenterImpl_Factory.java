/*
 * Provides BannerWebPresenterImpl instances for injection, using one Activity provider and one
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerWebPresenterImpl_Factory implements Factory<BannerWebPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public BannerWebPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Pulls a value from each provider on every call and builds a new presenter with them, in
   * constructor order.
   */
  @Override
  public BannerWebPresenterImpl get() {
    return new BannerWebPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor.
   */
  public static BannerWebPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new BannerWebPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
