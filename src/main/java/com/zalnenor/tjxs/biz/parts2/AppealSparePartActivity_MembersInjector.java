/*
 * Fills the two presenter fields of AppealSparePartActivity from providers. injectMembers takes
 * one instance from each stored provider and hands it to the matching static setter, which assigns
 * the field directly. The providers are fixed when create or the constructor builds the injector.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.AppealPartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealSparePartActivity_MembersInjector implements MembersInjector<AppealSparePartActivity> {
  private final Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public AppealSparePartActivity_MembersInjector(
      Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mAppealPartPresenterProvider = mAppealPartPresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<AppealSparePartActivity> create(
      Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new AppealSparePartActivity_MembersInjector(mAppealPartPresenterProvider, upLoadImgPresenterProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared between activities depends
   * on the providers' scope.
   */
  @Override
  public void injectMembers(AppealSparePartActivity instance) {
    injectMAppealPartPresenter(instance, mAppealPartPresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to share the activity's
   * package.
   */
  public static void injectMAppealPartPresenter(AppealSparePartActivity instance,
      AppealPartPresenterImpl mAppealPartPresenter) {
    instance.mAppealPartPresenter = mAppealPartPresenter;
  }

  public static void injectUpLoadImgPresenter(AppealSparePartActivity instance,
      UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
