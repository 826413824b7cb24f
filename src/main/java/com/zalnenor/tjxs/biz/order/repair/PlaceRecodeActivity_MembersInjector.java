/*
 * Dagger members injector for PlaceRecodeActivity: it fills the activity's mRecodePresenter field
 * from a provider. injectMembers asks the provider for a value and hands it to the static
 * injectMRecodePresenter, which writes the field directly.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceRecodeActivity_MembersInjector implements MembersInjector<PlaceRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public PlaceRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<PlaceRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new PlaceRecodeActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(PlaceRecodeActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a new presenter
    // depends on the provider's binding.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(
      PlaceRecodeActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    // A direct assignment works only because the field is package-private and this class is in the
    // same package.
    instance.mRecodePresenter = mRecodePresenter;
  }
}
