/*
 * Hands AppealSearchActivity its list presenter. create wraps a Provider, and injectMembers takes
 * one instance from it and assigns it to the activity's package-visible field, which initInject
 * then attaches to the view.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.ComplainListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealSearchActivity_MembersInjector implements MembersInjector<AppealSearchActivity> {
  private final Provider<ComplainListPresenterImpl> mComplainListPresenterProvider;

  public AppealSearchActivity_MembersInjector(
      Provider<ComplainListPresenterImpl> mComplainListPresenterProvider) {
    this.mComplainListPresenterProvider = mComplainListPresenterProvider;
  }

  public static MembersInjector<AppealSearchActivity> create(
      Provider<ComplainListPresenterImpl> mComplainListPresenterProvider) {
    return new AppealSearchActivity_MembersInjector(mComplainListPresenterProvider);
  }

  @Override
  public void injectMembers(AppealSearchActivity instance) {
    injectMComplainListPresenter(instance, mComplainListPresenterProvider.get());
  }

  public static void injectMComplainListPresenter(AppealSearchActivity instance,
      ComplainListPresenterImpl mComplainListPresenter) {
    instance.mComplainListPresenter = mComplainListPresenter;
  }
}
