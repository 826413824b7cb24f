/*
 * Fills AppealDtlActivity's injected presenter field. create and the constructor only keep the
 * provider. injectMembers takes one instance from that provider on each call and assigns it
 * directly to the field, which is why the field is package-visible rather than private. Whether
 * instances are shared depends on the provider.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.AppealDtlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealDtlActivity_MembersInjector implements MembersInjector<AppealDtlActivity> {
  private final Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider;

  public AppealDtlActivity_MembersInjector(
      Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider) {
    this.mAppealDtlPresenterProvider = mAppealDtlPresenterProvider;
  }

  public static MembersInjector<AppealDtlActivity> create(
      Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider) {
    return new AppealDtlActivity_MembersInjector(mAppealDtlPresenterProvider);
  }

  @Override
  public void injectMembers(AppealDtlActivity instance) {
    injectMAppealDtlPresenter(instance, mAppealDtlPresenterProvider.get());
  }

  public static void injectMAppealDtlPresenter(
      AppealDtlActivity instance, AppealDtlPresenterImpl mAppealDtlPresenter) {
    instance.mAppealDtlPresenter = mAppealDtlPresenter;
  }
}
