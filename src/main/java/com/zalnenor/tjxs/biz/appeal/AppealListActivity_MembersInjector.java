/*
 * Sets AppealListActivity's presenter field from a provider. The constructor and create only keep
 * the provider. Each injectMembers call fetches one presenter and passes it to the static
 * injectMComplainListPresenter, which writes the package-visible field directly. The field is null
 * until this runs, and initInject calls attachView on it right after injection.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.ComplainListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealListActivity_MembersInjector implements MembersInjector<AppealListActivity> {
  private final Provider<ComplainListPresenterImpl> mComplainListPresenterProvider;

  public AppealListActivity_MembersInjector(
      Provider<ComplainListPresenterImpl> mComplainListPresenterProvider) {
    this.mComplainListPresenterProvider = mComplainListPresenterProvider;
  }

  public static MembersInjector<AppealListActivity> create(
      Provider<ComplainListPresenterImpl> mComplainListPresenterProvider) {
    return new AppealListActivity_MembersInjector(mComplainListPresenterProvider);
  }

  @Override
  public void injectMembers(AppealListActivity instance) {
    injectMComplainListPresenter(instance, mComplainListPresenterProvider.get());
  }

  public static void injectMComplainListPresenter(
      AppealListActivity instance, ComplainListPresenterImpl mComplainListPresenter) {
    instance.mComplainListPresenter = mComplainListPresenter;
  }
}
