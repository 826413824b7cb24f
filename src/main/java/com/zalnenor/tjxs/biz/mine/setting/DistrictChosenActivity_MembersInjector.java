/*
 * Fills DistrictChosenActivity's presenter field. The injector keeps a Provider from construction,
 * and each injectMembers call takes one ImproveDataPresenterImpl from it and writes it into the
 * activity's package-visible field. The static helper assigns a given instance directly, and
 * create returns a new injector around the Provider.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistrictChosenActivity_MembersInjector
    implements MembersInjector<DistrictChosenActivity> {
  private final Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider;

  public DistrictChosenActivity_MembersInjector(
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider) {
    this.mImproveDataPresenterImplProvider = mImproveDataPresenterImplProvider;
  }

  public static MembersInjector<DistrictChosenActivity> create(
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterImplProvider) {
    return new DistrictChosenActivity_MembersInjector(mImproveDataPresenterImplProvider);
  }

  @Override
  public void injectMembers(DistrictChosenActivity instance) {
    injectMImproveDataPresenterImpl(instance, mImproveDataPresenterImplProvider.get());
  }

  public static void injectMImproveDataPresenterImpl(
      DistrictChosenActivity instance, ImproveDataPresenterImpl mImproveDataPresenterImpl) {
    instance.mImproveDataPresenterImpl = mImproveDataPresenterImpl;
  }
}
