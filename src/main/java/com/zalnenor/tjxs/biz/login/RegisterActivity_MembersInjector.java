/*
 * Fills RegisterActivity's two presenter fields from their Providers. injectMembers gets the
 * register presenter first and the VCode presenter second, calling get on each provider once per
 * call. Each value is assigned through its own static method. Both fields are package-private, so
 * the assignments work from this class in the same package. The static methods can also set either
 * field on its own.
 */
package com.zalnenor.tjxs.biz.login;

import com.zalnenor.tjxs.presenter.impl.RegisterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenterImpl> mRegisterPresenterProvider;

  private final Provider<VCodePresenterImpl> mVcodePresenterImplProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPresenterImpl> mRegisterPresenterProvider,
      Provider<VCodePresenterImpl> mVcodePresenterImplProvider) {
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
    this.mVcodePresenterImplProvider = mVcodePresenterImplProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenterImpl> mRegisterPresenterProvider,
      Provider<VCodePresenterImpl> mVcodePresenterImplProvider) {
    return new RegisterActivity_MembersInjector(
        mRegisterPresenterProvider, mVcodePresenterImplProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectMRegisterPresenter(instance, mRegisterPresenterProvider.get());
    injectMVcodePresenterImpl(instance, mVcodePresenterImplProvider.get());
  }

  public static void injectMRegisterPresenter(RegisterActivity instance,
      RegisterPresenterImpl mRegisterPresenter) {
    instance.mRegisterPresenter = mRegisterPresenter;
  }

  public static void injectMVcodePresenterImpl(RegisterActivity instance,
      VCodePresenterImpl mVcodePresenterImpl) {
    instance.mVcodePresenterImpl = mVcodePresenterImpl;
  }
}
