/*
 * Dagger factory for UpdateAppPresenterImpl; each get() asks the Activity provider again and
 * returns a new presenter, and the static create only wraps the provider.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppPresenterImpl_Factory implements Factory<UpdateAppPresenterImpl> {
  private final Provider<Activity> mContextProvider;

  public UpdateAppPresenterImpl_Factory(Provider<Activity> mContextProvider) {  
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UpdateAppPresenterImpl get() {  
    return new UpdateAppPresenterImpl(mContextProvider.get());
  }

  public static UpdateAppPresenterImpl_Factory create(Provider<Activity> mContextProvider) {  
    return new UpdateAppPresenterImpl_Factory(mContextProvider);
  }
}
