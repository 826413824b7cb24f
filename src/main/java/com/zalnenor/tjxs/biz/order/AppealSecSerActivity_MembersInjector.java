/*
 * Dagger members injector for AppealSecSerActivity. injectMembers takes one instance from each of
 * the three providers and assigns it directly into the activity's @Inject fields. Because of these
 * direct assignments, those fields must stay non-private and in the same package. The static
 * inject methods let a single field be set on its own.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.AppealSecSerPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealSecSerActivity_MembersInjector implements MembersInjector<AppealSecSerActivity> {
  private final Provider<AppealSecSerPresenterImpl> mAppealSecSerPresenterProvider;
  private final Provider<PermissionManager> mPermissionManagerProvider;
  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  /**
   * Providers are taken in field-name order, and create passes them in that same order. Any caller
   * must match this order, since every parameter is a Provider.
   */
  public AppealSecSerActivity_MembersInjector(Provider<AppealSecSerPresenterImpl> mAppealSecSerPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {  
    this.mAppealSecSerPresenterProvider = mAppealSecSerPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  public static MembersInjector<AppealSecSerActivity> create(Provider<AppealSecSerPresenterImpl> mAppealSecSerPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {  
      return new AppealSecSerActivity_MembersInjector(mAppealSecSerPresenterProvider, mPermissionManagerProvider, mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(AppealSecSerActivity instance) {  
    // Each get() may return a new or a shared instance, depending on how the component scopes that
    // binding. The three fields are set one after another, before initInject attaches the
    // presenters.
    injectMAppealSecSerPresenter(instance, mAppealSecSerPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMAppealSecSerPresenter(AppealSecSerActivity instance, AppealSecSerPresenterImpl mAppealSecSerPresenter) {  
    instance.mAppealSecSerPresenter = mAppealSecSerPresenter;
  }

  public static void injectMPermissionManager(AppealSecSerActivity instance, PermissionManager mPermissionManager) {  
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(AppealSecSerActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {  
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
