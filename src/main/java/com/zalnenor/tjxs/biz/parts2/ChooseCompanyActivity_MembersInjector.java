/*
 * Fills ChooseCompanyActivity's presenter field. injectMembers takes one instance from the
 * provider stored at construction and passes it to the static setter, which assigns the
 * package-private field.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.ChooseCompanyPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCompanyActivity_MembersInjector implements MembersInjector<ChooseCompanyActivity> {
  private final Provider<ChooseCompanyPresenterImpl> mChooseCompanyPresenterProvider;

  public ChooseCompanyActivity_MembersInjector(
      Provider<ChooseCompanyPresenterImpl> mChooseCompanyPresenterProvider) {
    this.mChooseCompanyPresenterProvider = mChooseCompanyPresenterProvider;
  }

  public static MembersInjector<ChooseCompanyActivity> create(
      Provider<ChooseCompanyPresenterImpl> mChooseCompanyPresenterProvider) {
    return new ChooseCompanyActivity_MembersInjector(mChooseCompanyPresenterProvider);
  }

  /**
   * The provider is asked again on each call, so whether the instance is shared depends on its
   * scope.
   */
  @Override
  public void injectMembers(ChooseCompanyActivity instance) {
    injectMChooseCompanyPresenter(instance, mChooseCompanyPresenterProvider.get());
  }

  public static void injectMChooseCompanyPresenter(ChooseCompanyActivity instance,
      ChooseCompanyPresenterImpl mChooseCompanyPresenter) {
    instance.mChooseCompanyPresenter = mChooseCompanyPresenter;
  }
}
