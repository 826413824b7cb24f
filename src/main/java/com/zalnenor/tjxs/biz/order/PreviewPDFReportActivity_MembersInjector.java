/*
 * Fills the activity's download presenter field from a Provider. create wraps the provider, and
 * injectMembers passes one provider.get() result to the static setter, which assigns the field
 * directly. The activity attaches itself to this presenter in initInject, after injection has run.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPDFReportActivity_MembersInjector implements MembersInjector<PreviewPDFReportActivity> {
  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public PreviewPDFReportActivity_MembersInjector(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<PreviewPDFReportActivity> create(
      Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new PreviewPDFReportActivity_MembersInjector(mDownLoadFilePresenterProvider);
  }

  @Override
  public void injectMembers(PreviewPDFReportActivity instance) {
    // Calls get on every injection, so the provider alone decides whether instances are shared.
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownLoadFilePresenter(PreviewPDFReportActivity instance,
      DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
