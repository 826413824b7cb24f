/*
 * Dagger members injector that fills PreviewPDFActivity's presenter field. injectMembers asks the
 * provider for a value and passes it to the static setter, which assigns the package-visible field
 * directly. Each injectMembers call takes a fresh get() from the provider, so whether instances
 * are shared depends on that provider's scope.
 */
package com.zalnenor.tjxs.biz.train.preview;

import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPDFActivity_MembersInjector implements MembersInjector<PreviewPDFActivity> {
  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public PreviewPDFActivity_MembersInjector(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<PreviewPDFActivity> create(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new PreviewPDFActivity_MembersInjector(mDownLoadFilePresenterProvider);
  }

  @Override
  public void injectMembers(PreviewPDFActivity instance) {
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownLoadFilePresenter(
      PreviewPDFActivity instance, DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
