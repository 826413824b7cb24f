/*
 * Supplies LogisticStatusPresenterImpl instances for Dagger's Factory interface, holding providers
 * for the Activity and the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticStatusPresenterImpl_Factory implements Factory<LogisticStatusPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public LogisticStatusPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LogisticStatusPresenterImpl get() {  
    // Each call reads both providers again and returns a new presenter, passing the Activity first
    // to match the constructor.
    return new LogisticStatusPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static LogisticStatusPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new LogisticStatusPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
