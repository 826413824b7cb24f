/*
 * Dagger member injector that fills PartChooseActivity's presenter field from a Provider, asking
 * the Provider for a value once per injectMembers call.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartChooseActivity_MembersInjector
    implements MembersInjector<PartChooseActivity> {
  private final Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider;

  public PartChooseActivity_MembersInjector(
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider) {
    this.mPartChoosePresenterProvider = mPartChoosePresenterProvider;
  }

  public static MembersInjector<PartChooseActivity> create(
      Provider<PartChoosePresenterImpl> mPartChoosePresenterProvider) {
    return new PartChooseActivity_MembersInjector(mPartChoosePresenterProvider);
  }

  @Override
  public void injectMembers(PartChooseActivity instance) {
    injectMPartChoosePresenter(instance, mPartChoosePresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the injector sits in the activity's
   * package.
   */
  public static void injectMPartChoosePresenter(PartChooseActivity instance,
      PartChoosePresenterImpl mPartChoosePresenter) {
    instance.mPartChoosePresenter = mPartChoosePresenter;
  }
}
