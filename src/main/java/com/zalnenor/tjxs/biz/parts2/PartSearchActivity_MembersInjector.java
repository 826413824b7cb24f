/*
 * Dagger injector for the search screen that assigns its presenter field. create wraps a Provider,
 * and injectMembers takes a value from it for each call and hands it to the static helper that
 * writes the field directly.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartSearchActivity_MembersInjector implements MembersInjector<PartSearchActivity> {
  private final Provider<PartSearchPresenterImpl> mPartSearchPresenterProvider;

  public PartSearchActivity_MembersInjector(
      Provider<PartSearchPresenterImpl> mPartSearchPresenterProvider) {
    this.mPartSearchPresenterProvider = mPartSearchPresenterProvider;
  }

  public static MembersInjector<PartSearchActivity> create(
      Provider<PartSearchPresenterImpl> mPartSearchPresenterProvider) {
    return new PartSearchActivity_MembersInjector(mPartSearchPresenterProvider);
  }

  @Override
  public void injectMembers(PartSearchActivity instance) {
    injectMPartSearchPresenter(instance, mPartSearchPresenterProvider.get());
  }

  public static void injectMPartSearchPresenter(
      PartSearchActivity instance, PartSearchPresenterImpl mPartSearchPresenter) {
    // A direct assignment, which works because the field is not private.
    instance.mPartSearchPresenter = mPartSearchPresenter;
  }
}
