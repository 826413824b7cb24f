/*
 * Builds LocationReportPresenterImpl instances for Dagger's Factory interface, taking the
 * HttpManager from a Provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReportPresenterImpl_Factory implements Factory<LocationReportPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public LocationReportPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public LocationReportPresenterImpl get() {  
    // Each call asks the provider again and returns a new presenter, so nothing is cached here.
    return new LocationReportPresenterImpl(managerProvider.get());
  }

  public static LocationReportPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new LocationReportPresenterImpl_Factory(managerProvider);
  }
}
