/*
 * Dagger members injector that sets AddBankCardActivity's presenter field from its provider.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import com.zalnenor.tjxs.presenter.impl.AddCardPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddCardPresenterImpl> mAddCardPresenterImplProvider;

  public AddBankCardActivity_MembersInjector(
      Provider<AddCardPresenterImpl> mAddCardPresenterImplProvider) {
    this.mAddCardPresenterImplProvider = mAddCardPresenterImplProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<AddCardPresenterImpl> mAddCardPresenterImplProvider) {
    return new AddBankCardActivity_MembersInjector(mAddCardPresenterImplProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    // Asks the provider once per call and passes the result to the static setter, which writes the
    // non-private field directly.
    injectMAddCardPresenterImpl(instance, mAddCardPresenterImplProvider.get());
  }

  public static void injectMAddCardPresenterImpl(AddBankCardActivity instance,
      AddCardPresenterImpl mAddCardPresenterImpl) {
    instance.mAddCardPresenterImpl = mAddCardPresenterImpl;
  }
}
