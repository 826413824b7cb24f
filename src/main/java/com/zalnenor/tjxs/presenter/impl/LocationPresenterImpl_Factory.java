package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. The Activity also serves as the Context for the AMap clients, and each get()
 * yields a new presenter.
 */
public final class LocationPresenterImpl_Factory implements Factory<LocationPresenterImpl> {
  private final Provider<Activity> contextProvider;

  public LocationPresenterImpl_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPresenterImpl get() {
    return new LocationPresenterImpl(contextProvider.get());
  }

  public static LocationPresenterImpl_Factory create(Provider<Activity> contextProvider) {
    return new LocationPresenterImpl_Factory(contextProvider);
  }
}
