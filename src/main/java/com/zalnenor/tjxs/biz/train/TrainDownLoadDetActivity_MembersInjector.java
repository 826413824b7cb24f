/*
 * Dagger members injector that gives TrainDownLoadDetActivity its download presenter.
 * injectMembers takes one instance from the provider and writes it straight into the
 * package-visible field.
 */
package com.zalnenor.tjxs.biz.train;

import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDownLoadDetActivity_MembersInjector implements MembersInjector<TrainDownLoadDetActivity> {
  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public TrainDownLoadDetActivity_MembersInjector(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<TrainDownLoadDetActivity> create(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new TrainDownLoadDetActivity_MembersInjector(mDownLoadFilePresenterProvider);
  }

  @Override
  public void injectMembers(TrainDownLoadDetActivity instance) {
    // Resolved once for each injection, so the binding's scope decides whether the presenter is
    // shared.
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownLoadFilePresenter(TrainDownLoadDetActivity instance,
      DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
