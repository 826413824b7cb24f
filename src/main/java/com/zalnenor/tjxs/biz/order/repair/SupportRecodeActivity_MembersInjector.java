/*
 * Supplies a SupportRecodeActivity with its record presenter and its image-upload presenter.
 * injectMembers takes one instance from each Provider, the record presenter first. It assigns each
 * one directly to the matching activity field through two static setters, which can also be called
 * alone with an instance already in hand. The activity calls attachView on both fields in
 * initInject, so both must be non-null before that.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportRecodeActivity_MembersInjector implements MembersInjector<SupportRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public SupportRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<SupportRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new SupportRecodeActivity_MembersInjector(mRecodePresenterProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(SupportRecodeActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  public static void injectMRecodePresenter(SupportRecodeActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectUpLoadImgPresenter(SupportRecodeActivity instance,
      UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
