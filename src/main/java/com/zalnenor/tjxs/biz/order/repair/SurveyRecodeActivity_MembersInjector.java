/*
 * Sets the two presenter fields of SurveyRecodeActivity. injectMembers takes one instance from
 * each provider and assigns it through the static helpers, which write the package-visible fields
 * directly.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyRecodeActivity_MembersInjector implements MembersInjector<SurveyRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider;

  /**
   * Holds the providers; each injectMembers call asks them again for instances.
   */
  public SurveyRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.mUpLoadImgPresenterImplProvider = mUpLoadImgPresenterImplProvider;
  }

  public static MembersInjector<SurveyRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    return new SurveyRecodeActivity_MembersInjector(mRecodePresenterProvider, mUpLoadImgPresenterImplProvider);
  }

  /**
   * Assigns the record presenter first, then the upload presenter.
   */
  @Override
  public void injectMembers(SurveyRecodeActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectMUpLoadImgPresenterImpl(instance, mUpLoadImgPresenterImplProvider.get());
  }

  public static void injectMRecodePresenter(SurveyRecodeActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectMUpLoadImgPresenterImpl(SurveyRecodeActivity instance,
      UpLoadImgPresenterImpl mUpLoadImgPresenterImpl) {
    instance.mUpLoadImgPresenterImpl = mUpLoadImgPresenterImpl;
  }
}
