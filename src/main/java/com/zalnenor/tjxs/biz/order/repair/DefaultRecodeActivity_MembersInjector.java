/*
 * Fills the two presenter fields of a DefaultRecodeActivity from providers held since
 * construction. create and the constructor only store the providers. Each injectMembers call asks
 * each provider for an instance and writes it straight into the activity's package-private fields.
 * The static inject methods let a caller set one field with a given instance, bypassing the
 * providers.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultRecodeActivity_MembersInjector implements MembersInjector<DefaultRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> mImgPresenterProvider;

  public DefaultRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.mImgPresenterProvider = mImgPresenterProvider;
  }

  public static MembersInjector<DefaultRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mImgPresenterProvider) {
    return new DefaultRecodeActivity_MembersInjector(
        mRecodePresenterProvider, mImgPresenterProvider);
  }

  @Override
  public void injectMembers(DefaultRecodeActivity instance) {
    // A provider is asked on every injection, so whether activities share a presenter depends on
    // that provider's scope.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectMImgPresenter(instance, mImgPresenterProvider.get());
  }

  public static void injectMRecodePresenter(
      DefaultRecodeActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectMImgPresenter(
      DefaultRecodeActivity instance, UpLoadImgPresenterImpl mImgPresenter) {
    instance.mImgPresenter = mImgPresenter;
  }
}
