/*
 * A Dagger members injector that fills DownLoadCenterActivity's two presenter fields from the
 * providers it was built with. injectMembers takes one value from each provider and hands it to a
 * static setter that writes the field directly, which relies on those fields being package-visible
 * rather than private.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownloadCenterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadCenterActivity_MembersInjector implements MembersInjector<DownLoadCenterActivity> {
  private final Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider;

  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public DownLoadCenterActivity_MembersInjector(
      Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider,
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownloadCenterPresenterProvider = mDownloadCenterPresenterProvider;
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<DownLoadCenterActivity> create(
      Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider,
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new DownLoadCenterActivity_MembersInjector(
        mDownloadCenterPresenterProvider, mDownLoadFilePresenterProvider);
  }

  @Override
  public void injectMembers(DownLoadCenterActivity instance) {
    // Calls get() on each provider for every injection; whether the instances are shared depends
    // on the provider's scope.
    injectMDownloadCenterPresenter(instance, mDownloadCenterPresenterProvider.get());
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownloadCenterPresenter(
      DownLoadCenterActivity instance, DownloadCenterPresenterImpl mDownloadCenterPresenter) {
    // Direct field write, so it bypasses any attachView step; the activity attaches its own view
    // after injection.
    instance.mDownloadCenterPresenter = mDownloadCenterPresenter;
  }

  public static void injectMDownLoadFilePresenter(
      DownLoadCenterActivity instance, DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
