/*
 * Dagger factory that builds TicketExchangePresenterImpl from an Activity provider and an
 * HttpManager provider. Each get call takes current values from both providers and constructs a
 * separate presenter. create only stores the providers in a new factory and builds nothing itself.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketExchangePresenterImpl_Factory
    implements Factory<TicketExchangePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public TicketExchangePresenterImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TicketExchangePresenterImpl get() {
    return new TicketExchangePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static TicketExchangePresenterImpl_Factory create(
      Provider<Activity> activityProvider,
      Provider<HttpManager> managerProvider) {
    return new TicketExchangePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
