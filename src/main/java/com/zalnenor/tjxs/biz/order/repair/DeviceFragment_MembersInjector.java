/*
 * Sets the permission manager field of a DeviceFragment from a provider. injectMembers asks the
 * provider once per call and assigns the package-private field directly. The static method allows
 * assigning a given instance without the provider.
 */
package com.zalnenor.tjxs.biz.order.repair;

import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  public DeviceFragment_MembersInjector(Provider<PermissionManager> mPermissionManagerProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new DeviceFragment_MembersInjector(mPermissionManagerProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // Each injection asks the provider again, so sharing depends on its scope.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  public static void injectMPermissionManager(
      DeviceFragment instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
