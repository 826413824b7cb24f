/*
 * Sets the activity's presenter field from a provider: create wraps the provider in an injector,
 * and each injectMembers call takes one instance from it and writes it straight into the field
 * through injectMUserInfoPresenter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveDataActivity_MembersInjector implements MembersInjector<ImproveDataActivity> {
  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider;

  public ImproveDataActivity_MembersInjector(Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider) {
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<ImproveDataActivity> create(Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider) {
    return new ImproveDataActivity_MembersInjector(mUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ImproveDataActivity instance) {
    injectMUserInfoPresenter(instance, mUserInfoPresenterProvider.get());
  }

  public static void injectMUserInfoPresenter(ImproveDataActivity instance, UserInfoPresenterImpl mUserInfoPresenter) {
    // A direct field write, which is why the presenter field in ImproveDataActivity cannot be
    // private.
    instance.mUserInfoPresenter = mUserInfoPresenter;
  }
}
