/*
 * Fills FaultsChosenActivity's @Inject presenter field. create and the constructor keep the
 * provider, and injectMembers draws one presenter from it per call. It hands that presenter to
 * injectMFaultsChosenPresenter, which assigns the package-private field directly from this same
 * package.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.FaultsChosenPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultsChosenActivity_MembersInjector
    implements MembersInjector<FaultsChosenActivity> {
  private final Provider<FaultsChosenPresenterImpl> mFaultsChosenPresenterProvider;

  public FaultsChosenActivity_MembersInjector(
      Provider<FaultsChosenPresenterImpl> mFaultsChosenPresenterProvider) {
    this.mFaultsChosenPresenterProvider = mFaultsChosenPresenterProvider;
  }

  public static MembersInjector<FaultsChosenActivity> create(
      Provider<FaultsChosenPresenterImpl> mFaultsChosenPresenterProvider) {
    return new FaultsChosenActivity_MembersInjector(mFaultsChosenPresenterProvider);
  }

  @Override
  public void injectMembers(FaultsChosenActivity instance) {
    injectMFaultsChosenPresenter(instance, mFaultsChosenPresenterProvider.get());
  }

  public static void injectMFaultsChosenPresenter(FaultsChosenActivity instance,
      FaultsChosenPresenterImpl mFaultsChosenPresenter) {
    // A later call replaces any presenter already set.
    instance.mFaultsChosenPresenter = mFaultsChosenPresenter;
  }
}
