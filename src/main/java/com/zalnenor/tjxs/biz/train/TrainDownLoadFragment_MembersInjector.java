/*
 * Fills the three injected fields of a TrainDownLoadFragment from Dagger providers: the download
 * view adapter and two presenters. The constructor and create both just store one provider per
 * field. injectMembers then asks each provider for an instance and hands it to the matching static
 * setter, in the order view, download center presenter, file presenter. The static setters write
 * straight into the fragment's package-visible fields, and each can also be called alone to set a
 * single field.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.biz.train.adapter.TrainDownLoadView2;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownloadCenterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDownLoadFragment_MembersInjector implements MembersInjector<TrainDownLoadFragment> {
  /**
   * Each provider is asked once per injectMembers call, so whether the fragment gets a fresh or a
   * shared instance depends on how that provider was bound in the Dagger graph.
   */
  private final Provider<TrainDownLoadView2> mDownLoadViewProvider;

  private final Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider;

  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public TrainDownLoadFragment_MembersInjector(
      Provider<TrainDownLoadView2> mDownLoadViewProvider,
      Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider,
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownLoadViewProvider = mDownLoadViewProvider;
    this.mDownloadCenterPresenterProvider = mDownloadCenterPresenterProvider;
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<TrainDownLoadFragment> create(
      Provider<TrainDownLoadView2> mDownLoadViewProvider,
      Provider<DownloadCenterPresenterImpl> mDownloadCenterPresenterProvider,
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new TrainDownLoadFragment_MembersInjector(
        mDownLoadViewProvider, mDownloadCenterPresenterProvider, mDownLoadFilePresenterProvider);
  }

  @Override
  public void injectMembers(TrainDownLoadFragment instance) {
    // Every call to injectMembers calls get() on all three providers again, even if the fragment's
    // fields are already set.
    injectMDownLoadView(instance, mDownLoadViewProvider.get());
    injectMDownloadCenterPresenter(instance, mDownloadCenterPresenterProvider.get());
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownLoadView(
      TrainDownLoadFragment instance, TrainDownLoadView2 mDownLoadView) {
    instance.mDownLoadView = mDownLoadView;
  }

  public static void injectMDownloadCenterPresenter(
      TrainDownLoadFragment instance, DownloadCenterPresenterImpl mDownloadCenterPresenter) {
    instance.mDownloadCenterPresenter = mDownloadCenterPresenter;
  }

  public static void injectMDownLoadFilePresenter(
      TrainDownLoadFragment instance, DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
