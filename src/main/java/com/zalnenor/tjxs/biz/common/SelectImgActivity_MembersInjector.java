/*
 * Copies a PermissionManager from its Provider into SelectImgActivity's mPermissionManager field;
 * the assignment happens from this class, which is why that field cannot be private.
 */
package com.zalnenor.tjxs.biz.common;

import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectImgActivity_MembersInjector implements MembersInjector<SelectImgActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  public SelectImgActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<SelectImgActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new SelectImgActivity_MembersInjector(mPermissionManagerProvider);
  }

  @Override
  public void injectMembers(SelectImgActivity instance) {
    // Each injection calls get(); whether that yields a new or a shared instance depends on how
    // the provider is bound.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  public static void injectMPermissionManager(SelectImgActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
