/*
 * Dagger members injector that fills the two @Inject presenter fields of AccountBindingActivity
 * from their providers.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import com.zalnenor.tjxs.presenter.impl.BankCardsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindingActivity_MembersInjector implements MembersInjector<AccountBindingActivity> {
  /**
   * Providers are held rather than instances, so each injectMembers call obtains the presenters
   * afresh from them.
   */
  private final Provider<BankCardsPresenterImpl> mBankCardsPresenterImplProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;

  public AccountBindingActivity_MembersInjector(
      Provider<BankCardsPresenterImpl> mBankCardsPresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    this.mBankCardsPresenterImplProvider = mBankCardsPresenterImplProvider;
    this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AccountBindingActivity> create(
      Provider<BankCardsPresenterImpl> mBankCardsPresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    return new AccountBindingActivity_MembersInjector(
        mBankCardsPresenterImplProvider, mUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(AccountBindingActivity instance) {
    // Both fields are set on each call. Whether get() returns a new or shared presenter depends on
    // how the provider is bound.
    injectMBankCardsPresenterImpl(instance, mBankCardsPresenterImplProvider.get());
    injectMUserInfoPresenterImpl(instance, mUserInfoPresenterImplProvider.get());
  }

  /**
   * The static setters write the fields directly, which requires them to be non-private and in the
   * same package.
   */
  public static void injectMBankCardsPresenterImpl(AccountBindingActivity instance,
      BankCardsPresenterImpl mBankCardsPresenterImpl) {
    instance.mBankCardsPresenterImpl = mBankCardsPresenterImpl;
  }

  public static void injectMUserInfoPresenterImpl(AccountBindingActivity instance,
      UserInfoPresenterImpl mUserInfoPresenterImpl) {
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImpl;
  }
}
