/*
 * Sets the presenter field on a ServiceReportsActivity for Dagger field injection. create wraps a
 * presenter provider in an injector. injectMembers asks that provider for a presenter and passes
 * it to the static setter, which writes the field directly, so the field must not be private.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.presenter.impl.ServiceReportsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceReportsActivity_MembersInjector implements MembersInjector<ServiceReportsActivity> {
  private final Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider;

  public ServiceReportsActivity_MembersInjector(
      Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider) {
    this.mServiceReportsPresenterProvider = mServiceReportsPresenterProvider;
  }

  public static MembersInjector<ServiceReportsActivity> create(
      Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider) {
    return new ServiceReportsActivity_MembersInjector(mServiceReportsPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceReportsActivity instance) {
    // get() is called once per injection; whether each call returns the same presenter depends on
    // the provider given at construction.
    injectMServiceReportsPresenter(instance, mServiceReportsPresenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set the field without a provider.
   */
  public static void injectMServiceReportsPresenter(ServiceReportsActivity instance,
      ServiceReportsPresenterImpl mServiceReportsPresenter) {
    instance.mServiceReportsPresenter = mServiceReportsPresenter;
  }
}
