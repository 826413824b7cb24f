/*
 * Puts the two presenters that TestingRecodeActivity needs into its fields, taking one instance of
 * each from its Provider every time injectMembers runs. The static inject methods do the plain
 * field assignment, so a caller can also set a presenter directly.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestingRecodeActivity_MembersInjector
    implements MembersInjector<TestingRecodeActivity> {
  /**
   * Providers are stored, not instances, so each injectMembers call asks them for a presenter;
   * whether that yields a new or shared object depends on the binding.
   */
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public TestingRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<TestingRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new TestingRecodeActivity_MembersInjector(
        mRecodePresenterProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(TestingRecodeActivity instance) {
    // The record presenter is assigned first, then the upload presenter; the activity then
    // attaches both in initInject.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  public static void injectMRecodePresenter(
      TestingRecodeActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectUpLoadImgPresenter(
      TestingRecodeActivity instance,
      UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
