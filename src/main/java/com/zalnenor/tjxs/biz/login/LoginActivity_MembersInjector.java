/*
 * Fills LoginActivity's mLoginPresenter from a Provider. injectMembers asks the provider for an
 * instance on each call and assigns it directly, which works because the field is package-private
 * and this class is in the same package.
 */
package com.zalnenor.tjxs.biz.login;

import com.zalnenor.tjxs.presenter.impl.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenterImpl> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(LoginActivity instance,
      LoginPresenterImpl mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
