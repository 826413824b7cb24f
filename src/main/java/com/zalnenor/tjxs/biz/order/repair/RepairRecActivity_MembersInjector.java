/*
 * Fills a RepairRecActivity's two presenter fields from the Providers it was built with.
 * injectMembers asks each Provider for one instance per call, the record presenter first and then
 * the image presenter. It passes each instance to a static setter that writes straight into the
 * activity's field, so those fields have to be visible from this package.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecActivity_MembersInjector implements MembersInjector<RepairRecActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> mImgPresenterProvider;

  public RepairRecActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.mImgPresenterProvider = mImgPresenterProvider;
  }

  public static MembersInjector<RepairRecActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
    return new RepairRecActivity_MembersInjector(mRecodePresenterProvider, mImgPresenterProvider);
  }

  @Override
  public void injectMembers(RepairRecActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectMImgPresenter(instance, mImgPresenterProvider.get());
  }

  public static void injectMRecodePresenter(RepairRecActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectMImgPresenter(RepairRecActivity instance,
      UpLoadImgPresenterImpl mImgPresenter) {
    instance.mImgPresenter = mImgPresenter;
  }
}
