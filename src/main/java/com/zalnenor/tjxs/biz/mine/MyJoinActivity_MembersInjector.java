/*
 * Dagger members injector for MyJoinActivity. injectMembers takes one value from each of two
 * providers, first the permission manager and then the company-info presenter. It assigns them to
 * the activity's non-private fields through static setters, which can also be used alone.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.presenter.impl.CntrEngGetPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJoinActivity_MembersInjector implements MembersInjector<MyJoinActivity> {
  private final Provider<PermissionManager> managerProvider;

  private final Provider<CntrEngGetPresenterImpl> mCntrEngGetPresenterProvider;

  public MyJoinActivity_MembersInjector(
      Provider<PermissionManager> managerProvider,
      Provider<CntrEngGetPresenterImpl> mCntrEngGetPresenterProvider) {  
    this.managerProvider = managerProvider;
    this.mCntrEngGetPresenterProvider = mCntrEngGetPresenterProvider;
  }

  public static MembersInjector<MyJoinActivity> create(
      Provider<PermissionManager> managerProvider,
      Provider<CntrEngGetPresenterImpl> mCntrEngGetPresenterProvider) {  
      return new MyJoinActivity_MembersInjector(
      managerProvider, mCntrEngGetPresenterProvider);
  }

  /**
   * Each call asks both providers again, so a second call on the same activity replaces both
   * fields with fresh provider results.
   */
  @Override
  public void injectMembers(MyJoinActivity instance) {  
    injectManager(instance, managerProvider.get());
    injectMCntrEngGetPresenter(instance, mCntrEngGetPresenterProvider.get());
  }

  public static void injectManager(MyJoinActivity instance, PermissionManager manager) {
    instance.manager = manager;
  }

  public static void injectMCntrEngGetPresenter(MyJoinActivity instance, CntrEngGetPresenterImpl mCntrEngGetPresenter) {
    instance.mCntrEngGetPresenter = mCntrEngGetPresenter;
  }
}
