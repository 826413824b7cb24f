/*
 * Dagger factory that builds an ImproveDataPresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImproveDataPresenterImpl_Factory implements Factory<ImproveDataPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public ImproveDataPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * On every call it takes one value from each provider and constructs a fresh presenter; nothing
   * is cached, so two calls give two separate presenters.
   */
  @Override
  public ImproveDataPresenterImpl get() {
    return new ImproveDataPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static ImproveDataPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new ImproveDataPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
