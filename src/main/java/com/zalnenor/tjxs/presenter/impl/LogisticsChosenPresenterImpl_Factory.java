/*
 * Supplies LogisticsChosenPresenterImpl instances for Dagger's Factory interface, keeping
 * providers for the Activity and the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsChosenPresenterImpl_Factory
    implements Factory<LogisticsChosenPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public LogisticsChosenPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LogisticsChosenPresenterImpl get() {  
    // Reads both providers on every call and builds a new presenter, so no instance is shared
    // between calls.
    return new LogisticsChosenPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same
   * Activity-then-HttpManager order.
   */
  public static LogisticsChosenPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new LogisticsChosenPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
