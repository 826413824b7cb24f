/*
 * Fills DistrictActivity's presenter field. The injector keeps a Provider from construction, and
 * each injectMembers call takes one presenter from it and writes it into the activity's
 * package-visible field. The static helper sets that field directly from a given instance, and
 * create builds an injector from a Provider.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.DistrictPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistrictActivity_MembersInjector
    implements MembersInjector<DistrictActivity> {
  private final Provider<DistrictPresenterImpl> mDistrictPresenterImplProvider;

  public DistrictActivity_MembersInjector(
      Provider<DistrictPresenterImpl> mDistrictPresenterImplProvider) {
    this.mDistrictPresenterImplProvider = mDistrictPresenterImplProvider;
  }

  public static MembersInjector<DistrictActivity> create(
      Provider<DistrictPresenterImpl> mDistrictPresenterImplProvider) {
    return new DistrictActivity_MembersInjector(mDistrictPresenterImplProvider);
  }

  @Override
  public void injectMembers(DistrictActivity instance) {
    injectMDistrictPresenterImpl(instance, mDistrictPresenterImplProvider.get());
  }

  public static void injectMDistrictPresenterImpl(
      DistrictActivity instance, DistrictPresenterImpl mDistrictPresenterImpl) {
    instance.mDistrictPresenterImpl = mDistrictPresenterImpl;
  }
}
