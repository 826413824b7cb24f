/*
 * Fills the two @Inject presenter fields of BannerWebActivity from providers passed in at
 * construction. injectMembers takes one instance from each provider per call and assigns it
 * through the static helpers, so whether a presenter is new or shared depends only on the
 * provider. The fields must be filled before initInject calls attachView on them.
 */
package com.zalnenor.tjxs.biz.homepage;

import com.zalnenor.tjxs.presenter.impl.BannerWebPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerWebActivity_MembersInjector implements MembersInjector<BannerWebActivity> {
  private final Provider<BannerWebPresenterImpl> mBannerWebPresenterProvider;

  private final Provider<SharePresenterImpl> mSharePresenterImplProvider;

  public BannerWebActivity_MembersInjector(
      Provider<BannerWebPresenterImpl> mBannerWebPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterImplProvider) {
    this.mBannerWebPresenterProvider = mBannerWebPresenterProvider;
    this.mSharePresenterImplProvider = mSharePresenterImplProvider;
  }

  public static MembersInjector<BannerWebActivity> create(
      Provider<BannerWebPresenterImpl> mBannerWebPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterImplProvider) {
    return new BannerWebActivity_MembersInjector(
        mBannerWebPresenterProvider, mSharePresenterImplProvider);
  }

  @Override
  public void injectMembers(BannerWebActivity instance) {
    // The banner presenter is assigned before the share presenter.
    injectMBannerWebPresenter(instance, mBannerWebPresenterProvider.get());
    injectMSharePresenterImpl(instance, mSharePresenterImplProvider.get());
  }

  /**
   * Writes the field directly, which relies on it being visible within the package rather than
   * private.
   */
  public static void injectMBannerWebPresenter(BannerWebActivity instance,
      BannerWebPresenterImpl mBannerWebPresenter) {
    instance.mBannerWebPresenter = mBannerWebPresenter;
  }

  public static void injectMSharePresenterImpl(BannerWebActivity instance,
      SharePresenterImpl mSharePresenterImpl) {
    instance.mSharePresenterImpl = mSharePresenterImpl;
  }

}
