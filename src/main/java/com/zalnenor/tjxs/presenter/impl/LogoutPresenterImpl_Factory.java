/*
 * Supplies LogoutPresenterImpl instances for Dagger's Factory interface from an Activity provider
 * and an HttpManager provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenterImpl_Factory implements Factory<LogoutPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public LogoutPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LogoutPresenterImpl get() {  
    // Both providers are read again on each call, and a new presenter is returned.
    return new LogoutPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static LogoutPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new LogoutPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
