/*
 * Builds SharePresenterImpl for Dagger. Each get() pulls an activity, a PermissionManager and an
 * HttpManager from the three providers and passes them to the constructor in that order, so the
 * providers' own scoping decides whether those instances are shared. create is a static shortcut
 * to the constructor.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterImpl_Factory implements Factory<SharePresenterImpl> {
  private final Provider<Activity> mContextProvider;

  private final Provider<PermissionManager> managerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public SharePresenterImpl_Factory(
      Provider<Activity> mContextProvider,
      Provider<PermissionManager> managerProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.managerProvider = managerProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SharePresenterImpl get() {
    // Every call returns a new presenter; the factory keeps no instance of its own.
    return new SharePresenterImpl(
        mContextProvider.get(), managerProvider.get(), httpManagerProvider.get());
  }

  public static SharePresenterImpl_Factory create(
      Provider<Activity> mContextProvider,
      Provider<PermissionManager> managerProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new SharePresenterImpl_Factory(mContextProvider, managerProvider, httpManagerProvider);
  }
}
