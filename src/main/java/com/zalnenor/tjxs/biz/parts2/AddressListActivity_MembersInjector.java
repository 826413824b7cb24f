/*
 * Injects the presenter into the package-visible mAddressListPresenter field of
 * AddressListActivity. The static create builds the injector around a Provider. injectMembers
 * takes one instance from the Provider on each call and passes it to the static setter. The
 * activity injects itself in initInject, before calling attachView on this field.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.AddressListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenterImpl> mAddressListPresenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenterImpl> mAddressListPresenterProvider) {
    this.mAddressListPresenterProvider = mAddressListPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(Provider<AddressListPresenterImpl> mAddressListPresenterProvider) {
    return new AddressListActivity_MembersInjector(mAddressListPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    injectMAddressListPresenter(instance, mAddressListPresenterProvider.get());
  }

  public static void injectMAddressListPresenter(AddressListActivity instance, AddressListPresenterImpl mAddressListPresenter) {
    instance.mAddressListPresenter = mAddressListPresenter;
  }
}
