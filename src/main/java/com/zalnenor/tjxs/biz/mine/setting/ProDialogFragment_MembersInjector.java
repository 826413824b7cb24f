/*
 * Assigns the two injected fields of ProDialogFragment from the providers it is built with.
 * injectMembers pulls one value from each provider per call, the permission manager first and then
 * the update presenter. Each value is stored through a static setter that writes the
 * package-private field directly, so those fields must not become private.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.UpdateAppPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProDialogFragment_MembersInjector implements MembersInjector<ProDialogFragment> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider;

  public ProDialogFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.mUpdateAppImplProvider = mUpdateAppImplProvider;
  }

  public static MembersInjector<ProDialogFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider) {
    return new ProDialogFragment_MembersInjector(permissionManagerProvider, mUpdateAppImplProvider);
  }

  @Override
  public void injectMembers(ProDialogFragment instance) {
    // The providers are asked on every call, so whether instances are shared depends on how they
    // are scoped.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectMUpdateAppImpl(instance, mUpdateAppImplProvider.get());
  }

  /**
   * Static, so a caller already holding a value can set the field without any provider.
   */
  public static void injectPermissionManager(
      ProDialogFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectMUpdateAppImpl(
      ProDialogFragment instance, UpdateAppPresenterImpl mUpdateAppImpl) {
    instance.mUpdateAppImpl = mUpdateAppImpl;
  }
}
