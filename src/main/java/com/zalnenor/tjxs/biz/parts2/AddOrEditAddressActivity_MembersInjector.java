/*
 * Injects the presenter into the package-visible mAddOrEditAddressPresenter field of
 * AddOrEditAddressActivity. injectMembers takes one instance from the Provider on each call and
 * hands it to the static setter, which can also be called on its own. The activity's initInject
 * runs injection before attachView, because the field is null until this assignment.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.AddOrEditAddressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditAddressActivity_MembersInjector implements MembersInjector<AddOrEditAddressActivity> {
  private final Provider<AddOrEditAddressPresenterImpl> mAddOrEditAddressPresenterProvider;

  public AddOrEditAddressActivity_MembersInjector(Provider<AddOrEditAddressPresenterImpl> mAddOrEditAddressPresenterProvider) {
    this.mAddOrEditAddressPresenterProvider = mAddOrEditAddressPresenterProvider;
  }

  public static MembersInjector<AddOrEditAddressActivity> create(Provider<AddOrEditAddressPresenterImpl> mAddOrEditAddressPresenterProvider) {
    return new AddOrEditAddressActivity_MembersInjector(mAddOrEditAddressPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressActivity instance) {
    // A new get() is made for every activity instance injected; whether that returns a shared
    // object depends on the provider's scope.
    injectMAddOrEditAddressPresenter(instance, mAddOrEditAddressPresenterProvider.get());
  }

  public static void injectMAddOrEditAddressPresenter(AddOrEditAddressActivity instance, AddOrEditAddressPresenterImpl mAddOrEditAddressPresenter) {
    instance.mAddOrEditAddressPresenter = mAddOrEditAddressPresenter;
  }
}
