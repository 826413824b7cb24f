/*
 * Supplies MonthBillPresenterImpl instances for Dagger's Factory interface, holding providers for
 * the Activity and the HttpManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthBillPresenterImpl_Factory implements Factory<MonthBillPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public MonthBillPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MonthBillPresenterImpl get() {  
    // On every call both providers are read and a fresh presenter is built, with the Activity
    // passed first as the constructor expects.
    return new MonthBillPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MonthBillPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new MonthBillPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
