/*
 * Hands AppealProgressActivity its presenter. create wraps a Provider, and injectMembers takes one
 * instance from it and writes it into the activity's package-visible field, which initInject then
 * attaches to the view.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.ComplainProgressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealProgressActivity_MembersInjector implements MembersInjector<AppealProgressActivity> {
  private final Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider;

  public AppealProgressActivity_MembersInjector(
      Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider) {
    this.mComplainProgressPresenterProvider = mComplainProgressPresenterProvider;
  }

  public static MembersInjector<AppealProgressActivity> create(
      Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider) {
    return new AppealProgressActivity_MembersInjector(mComplainProgressPresenterProvider);
  }

  @Override
  public void injectMembers(AppealProgressActivity instance) {
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on what the provider returns.
    injectMComplainProgressPresenter(instance, mComplainProgressPresenterProvider.get());
  }

  public static void injectMComplainProgressPresenter(AppealProgressActivity instance,
      ComplainProgressPresenterImpl mComplainProgressPresenter) {
    instance.mComplainProgressPresenter = mComplainProgressPresenter;
  }
}
