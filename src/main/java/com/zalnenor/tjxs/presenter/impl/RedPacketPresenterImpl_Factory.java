/*
 * Implements Dagger's Factory for RedPacketPresenterImpl from an Activity provider and an
 * HttpManager provider. Each get() queries both and constructs a new presenter, and create wraps
 * the two providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketPresenterImpl_Factory implements Factory<RedPacketPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RedPacketPresenterImpl_Factory(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RedPacketPresenterImpl get() {
    return new RedPacketPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RedPacketPresenterImpl_Factory create(Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new RedPacketPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
