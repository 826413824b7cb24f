/*
 * Dagger factory for SkillRangePresenterImpl. Each get() takes the current activity and
 * HttpManager from the two providers and builds a new presenter, and create is a static shortcut
 * that only wraps the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillRangePresenterImpl_Factory
    implements Factory<SkillRangePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public SkillRangePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SkillRangePresenterImpl get() {
    // Arguments are read in the constructor's order, activity first and manager second.
    return new SkillRangePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static SkillRangePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new SkillRangePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
