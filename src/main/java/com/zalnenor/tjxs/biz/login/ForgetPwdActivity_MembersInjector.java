/*
 * Sets the verification-code and password-reset presenter fields of a ForgetPwdActivity for
 * Dagger's MembersInjector. Each Provider given to the constructor or create backs one field.
 * injectMembers takes a value from each and writes it through the matching static setter,
 * verification-code presenter first. The activity's initInject relies on both fields being set
 * here before it attaches them.
 */
package com.zalnenor.tjxs.biz.login;

import com.zalnenor.tjxs.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<VCodePresenterImpl> mVCodePresenterImplProvider;

  private final Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider;

  public ForgetPwdActivity_MembersInjector(
      Provider<VCodePresenterImpl> mVCodePresenterImplProvider, 
      Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider) {
    this.mVCodePresenterImplProvider = mVCodePresenterImplProvider;
    this.mForgetPwdPresenterImplProvider = mForgetPwdPresenterImplProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<VCodePresenterImpl> mVCodePresenterImplProvider, 
      Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider) {
    return new ForgetPwdActivity_MembersInjector(
        mVCodePresenterImplProvider, mForgetPwdPresenterImplProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectMVCodePresenterImpl(instance, mVCodePresenterImplProvider.get());
    injectMForgetPwdPresenterImpl(instance, mForgetPwdPresenterImplProvider.get());
  }

  /**
   * The static setters write straight to the activity's package-visible fields, so they need no
   * instance of this class.
   */
  public static void injectMVCodePresenterImpl(
      ForgetPwdActivity instance, VCodePresenterImpl mVCodePresenterImpl) {
    instance.mVCodePresenterImpl = mVCodePresenterImpl;
  }

  public static void injectMForgetPwdPresenterImpl(
      ForgetPwdActivity instance, ForgetPwdPresenterImpl mForgetPwdPresenterImpl) {
    instance.mForgetPwdPresenterImpl = mForgetPwdPresenterImpl;
  }
}
