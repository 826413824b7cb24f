/*
 * Fills the two injected fields of a PartDetActivity from a pair of providers. create wraps the
 * providers, and injectMembers asks each for a value and passes it to the matching static setter.
 * The setters write straight into the activity's package-visible fields, so they can also be
 * called on their own with a ready value.
 */
package com.zalnenor.tjxs.biz.parts2;

import com.zalnenor.tjxs.presenter.impl.PartDetailPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartDetActivity_MembersInjector implements MembersInjector<PartDetActivity> {
  private final Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  public PartDetActivity_MembersInjector(
      Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    this.mPartDetailPresenterProvider = mPartDetailPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<PartDetActivity> create(
      Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new PartDetActivity_MembersInjector(mPartDetailPresenterProvider,
        mPermissionManagerProvider);
  }

  @Override
  public void injectMembers(PartDetActivity instance) {
    // Each call to injectMembers calls get on both providers again, so whether the same instance
    // comes back depends on how each provider was bound. The presenter is set before the
    // permission manager.
    injectMPartDetailPresenter(instance, mPartDetailPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  public static void injectMPartDetailPresenter(PartDetActivity instance,
      PartDetailPresenterImpl mPartDetailPresenter) {
    instance.mPartDetailPresenter = mPartDetailPresenter;
  }

  public static void injectMPermissionManager(PartDetActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
