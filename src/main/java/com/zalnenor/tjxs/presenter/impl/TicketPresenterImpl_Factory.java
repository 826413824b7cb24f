/*
 * Dagger factory that builds TicketPresenterImpl from an Activity provider and an HttpManager
 * provider. get constructs a new presenter from fresh provider values on every call, and create
 * wraps the providers in a new factory.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketPresenterImpl_Factory implements Factory<TicketPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public TicketPresenterImpl_Factory(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TicketPresenterImpl get() {
    return new TicketPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static TicketPresenterImpl_Factory create(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new TicketPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
