/*
 * Dagger factory that builds a new EducationChosenPresenterImpl on each get(), resolving the
 * Activity and the HttpManager from their providers only when a presenter is made.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationChosenPresenterImpl_Factory implements Factory<EducationChosenPresenterImpl> {
  /**
   * Both providers are kept for the factory's lifetime, so each get() may receive whatever
   * Activity the provider returns then.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public EducationChosenPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EducationChosenPresenterImpl get() {  
    // The provider values are passed in the constructor's order, Activity first and HttpManager
    // second.
    return new EducationChosenPresenterImpl(
        activityProvider.get(), managerProvider.get());
  }

  public static EducationChosenPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new EducationChosenPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
