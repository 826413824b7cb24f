/*
 * Fills VerifyActivity's two injected fields from Providers. create stores the PermissionManager
 * and VerifyPresenterImpl providers. Each injectMembers call takes one object from each provider
 * through get and writes it through the matching static setter, permission manager first. The
 * setters assign the package-visible fields directly, so they also accept instances that did not
 * come from a Provider.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.VerifyPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<VerifyPresenterImpl> mVerifyPresenterProvider;

  public VerifyActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<VerifyPresenterImpl> mVerifyPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mVerifyPresenterProvider = mVerifyPresenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<VerifyPresenterImpl> mVerifyPresenterProvider) {
    return new VerifyActivity_MembersInjector(
        mPermissionManagerProvider, mVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    // get is called once per field on each injection, so whether two activities share an instance
    // depends on the provider.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMVerifyPresenter(instance, mVerifyPresenterProvider.get());
  }

  public static void injectMPermissionManager(
      VerifyActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMVerifyPresenter(
      VerifyActivity instance, VerifyPresenterImpl mVerifyPresenter) {
    instance.mVerifyPresenter = mVerifyPresenter;
  }
}
