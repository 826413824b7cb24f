/*
 * Fills the two injectable fields of a SplashActivity, the permission manager and the static
 * config presenter, from providers captured at construction. injectMembers asks each provider for
 * a value on every call and assigns them in a fixed order, permission manager first. The static
 * helpers let a caller set either field on its own.
 */
package com.zalnenor.tjxs.biz.splash;

import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mStaticConfigPresenterProvider = mStaticConfigPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider) {
    return new SplashActivity_MembersInjector(
        mPermissionManagerProvider, mStaticConfigPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call to injectMembers calls get() again, so whether the activity receives a shared
    // object or a new one depends on how the provider is bound.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMStaticConfigPresenter(instance, mStaticConfigPresenterProvider.get());
  }

  public static void injectMPermissionManager(
      SplashActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMStaticConfigPresenter(
      SplashActivity instance, StaticConfigPresenterImpl mStaticConfigPresenter) {
    instance.mStaticConfigPresenter = mStaticConfigPresenter;
  }
}
