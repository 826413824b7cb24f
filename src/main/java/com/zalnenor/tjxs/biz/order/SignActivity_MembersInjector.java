/*
 * Sets SignActivity's injected PermissionManager from a Dagger provider. SignActivity triggers
 * this in initInject through its activity component, and the field must be set before
 * requestPerMisson uses it.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {

  private final Provider<PermissionManager> managerProvider;

  public SignActivity_MembersInjector(Provider<PermissionManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SignActivity> create(Provider<PermissionManager> managerProvider) {
    return new SignActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    // Fetches one value from the provider per injection and assigns it straight to the
    // package-visible field.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SignActivity instance, PermissionManager manager) {
    instance.manager = manager;
  }
}
