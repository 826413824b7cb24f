/*
 * Puts the presenter into PlaceRecodeVOActivity's injected field. injectMembers fetches an
 * instance from the provider and injectMRecodePresenter assigns it straight to the package-visible
 * field, so that field cannot be made private.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceRecodeVOActivity_MembersInjector implements MembersInjector<PlaceRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public PlaceRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<PlaceRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new PlaceRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(PlaceRecodeVOActivity instance) {
    // The provider is queried on every injection.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(PlaceRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
