/*
 * Sets the single injected field of ResetPwdActivity, its reset presenter, from the provider it
 * was created with. injectMembers takes a value from the provider on each call and writes it
 * straight into the package-private field through the static setter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.ResetPwdPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {
  private final Provider<ResetPwdPresenterImpl> mResetPwdPresenterImplProvider;

  public ResetPwdActivity_MembersInjector(
      Provider<ResetPwdPresenterImpl> mResetPwdPresenterImplProvider) {
    this.mResetPwdPresenterImplProvider = mResetPwdPresenterImplProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<ResetPwdPresenterImpl> mResetPwdPresenterImplProvider) {
    return new ResetPwdActivity_MembersInjector(mResetPwdPresenterImplProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    injectMResetPwdPresenterImpl(instance, mResetPwdPresenterImplProvider.get());
  }

  /**
   * Lets a caller that already holds a presenter set it without a provider.
   */
  public static void injectMResetPwdPresenterImpl(
      ResetPwdActivity instance, ResetPwdPresenterImpl mResetPwdPresenterImpl) {
    instance.mResetPwdPresenterImpl = mResetPwdPresenterImpl;
  }
}
