/*
 * Fills InstallRecodeActivity's two presenter fields from Dagger providers. create wraps the two
 * providers. injectMembers takes one instance from each provider and hands it to a static inject
 * method, which writes the activity's field directly.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallRecodeActivity_MembersInjector implements MembersInjector<InstallRecodeActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider;

  public InstallRecodeActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
    this.mUpLoadImgPresenterImplProvider = mUpLoadImgPresenterImplProvider;
  }

  public static MembersInjector<InstallRecodeActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterImplProvider) {
    return new InstallRecodeActivity_MembersInjector(
        mRecodePresenterProvider, mUpLoadImgPresenterImplProvider);
  }

  @Override
  public void injectMembers(InstallRecodeActivity instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
    injectMUpLoadImgPresenterImpl(instance, mUpLoadImgPresenterImplProvider.get());
  }

  public static void injectMRecodePresenter(
      InstallRecodeActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    // A direct field write like this needs the target field to be non-private and in the same
    // package, which is true of both presenter fields.
    instance.mRecodePresenter = mRecodePresenter;
  }

  public static void injectMUpLoadImgPresenterImpl(
      InstallRecodeActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenterImpl) {
    instance.mUpLoadImgPresenterImpl = mUpLoadImgPresenterImpl;
  }
}
