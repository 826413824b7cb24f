/*
 * Dagger members injector for PartBackActivity. injectMembers takes one value from its provider
 * and assigns it to the activity's mPartBackPresenter field, which initInject then attaches to the
 * view. The static create method builds the injector, and injectMPartBackPresenter sets the field
 * directly.
 */
package com.zalnenor.tjxs.biz.partspare;

import com.zalnenor.tjxs.presenter.impl.PartBackPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartBackActivity_MembersInjector implements MembersInjector<PartBackActivity> {
  private final Provider<PartBackPresenterImpl> mPartBackPresenterProvider;

  public PartBackActivity_MembersInjector(
      Provider<PartBackPresenterImpl> mPartBackPresenterProvider) {
    this.mPartBackPresenterProvider = mPartBackPresenterProvider;
  }

  public static MembersInjector<PartBackActivity> create(
      Provider<PartBackPresenterImpl> mPartBackPresenterProvider) {
    return new PartBackActivity_MembersInjector(mPartBackPresenterProvider);
  }

  @Override
  public void injectMembers(PartBackActivity instance) {
    injectMPartBackPresenter(instance, mPartBackPresenterProvider.get());
  }

  public static void injectMPartBackPresenter(
      PartBackActivity instance, PartBackPresenterImpl mPartBackPresenter) {
    instance.mPartBackPresenter = mPartBackPresenter;
  }
}
