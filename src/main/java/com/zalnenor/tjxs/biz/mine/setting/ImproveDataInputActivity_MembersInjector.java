/*
 * Fills ImproveDataInputActivity's presenter field: the provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one presenter from it and assigns it through
 * injectMImproveDataPresenter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveDataInputActivity_MembersInjector implements MembersInjector<ImproveDataInputActivity> {
  private final Provider<ImproveDataPresenterImpl> mImproveDataPresenterProvider;

  public ImproveDataInputActivity_MembersInjector(
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterProvider) {
    this.mImproveDataPresenterProvider = mImproveDataPresenterProvider;
  }

  public static MembersInjector<ImproveDataInputActivity> create(
      Provider<ImproveDataPresenterImpl> mImproveDataPresenterProvider) {
    return new ImproveDataInputActivity_MembersInjector(mImproveDataPresenterProvider);
  }

  @Override
  public void injectMembers(ImproveDataInputActivity instance) {
    injectMImproveDataPresenter(instance, mImproveDataPresenterProvider.get());
  }

  public static void injectMImproveDataPresenter(ImproveDataInputActivity instance,
      ImproveDataPresenterImpl mImproveDataPresenter) {
    // A plain field assignment, so the activity's field must stay non-private; the activity's
    // initInject relies on it being set before attachView is called.
    instance.mImproveDataPresenter = mImproveDataPresenter;
  }
}
