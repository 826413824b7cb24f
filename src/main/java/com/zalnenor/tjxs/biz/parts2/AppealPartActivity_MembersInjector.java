/*
 * Dagger members injector that fills AppealPartActivity's two @Inject presenter fields from their
 * providers.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.AppealPartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealPartActivity_MembersInjector implements MembersInjector<AppealPartActivity> {
  private final Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public AppealPartActivity_MembersInjector(
      Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mAppealPartPresenterProvider = mAppealPartPresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<AppealPartActivity> create(
      Provider<AppealPartPresenterImpl> mAppealPartPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new AppealPartActivity_MembersInjector(mAppealPartPresenterProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(AppealPartActivity instance) {
    injectMAppealPartPresenter(instance, mAppealPartPresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  public static void injectMAppealPartPresenter(AppealPartActivity instance,
      AppealPartPresenterImpl mAppealPartPresenter) {
    instance.mAppealPartPresenter = mAppealPartPresenter;
  }

  public static void injectUpLoadImgPresenter(AppealPartActivity instance,
      UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
