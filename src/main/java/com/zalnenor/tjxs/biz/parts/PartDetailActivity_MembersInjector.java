/*
 * Dagger members injector for PartDetailActivity: injectMembers pulls the presenter and then the
 * permission manager from their providers and writes them into the activity's package-visible
 * @Inject fields. The static inject methods set one field each.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.PartDetailPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PartDetailActivity_MembersInjector implements MembersInjector<PartDetailActivity> {
  /**
   * A Provider is kept instead of an instance, so each injectMembers call fetches values at that
   * moment.
   */
  private final Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  public PartDetailActivity_MembersInjector(
      Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    this.mPartDetailPresenterProvider = mPartDetailPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<PartDetailActivity> create(
      Provider<PartDetailPresenterImpl> mPartDetailPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new PartDetailActivity_MembersInjector(
        mPartDetailPresenterProvider, mPermissionManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection, in field order.
   */
  @Override
  public void injectMembers(PartDetailActivity instance) {
    injectMPartDetailPresenter(instance, mPartDetailPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  /**
   * Plain field assignment; the instance must already exist, and it overwrites any earlier value.
   */
  public static void injectMPartDetailPresenter(
      PartDetailActivity instance, PartDetailPresenterImpl mPartDetailPresenter) {
    instance.mPartDetailPresenter = mPartDetailPresenter;
  }

  public static void injectMPermissionManager(
      PartDetailActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
