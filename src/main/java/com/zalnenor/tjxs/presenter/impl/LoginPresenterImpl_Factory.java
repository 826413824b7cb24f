/*
 * Creates LoginPresenterImpl instances for Dagger's Factory interface from three providers: the
 * Activity, the HttpManager and the PermissionManager.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public LoginPresenterImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {  
    this.activityProvider = activityProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public LoginPresenterImpl get() {  
    // Every get() pulls a fresh value from each provider and builds a new presenter. The argument
    // order must match the LoginPresenterImpl constructor: Activity, then HttpManager, then
    // PermissionManager.
    return new LoginPresenterImpl(
        activityProvider.get(), httpManagerProvider.get(), permissionManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static LoginPresenterImpl_Factory create(
      Provider<Activity> activityProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {  
    return new LoginPresenterImpl_Factory(
        activityProvider, httpManagerProvider, permissionManagerProvider);
  }
}
