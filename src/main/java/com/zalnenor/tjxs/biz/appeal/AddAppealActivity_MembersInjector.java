/*
 * Fills the three @Inject fields of AddAppealActivity from providers. injectMembers takes one
 * value from each provider per call and assigns it through the static inject methods, which write
 * the package-visible fields directly. The activity's fields are package-private, so this class
 * must be in the same package.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAppealActivity_MembersInjector implements MembersInjector<AddAppealActivity> {
  private final Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  public AddAppealActivity_MembersInjector(
      Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mAddAppealPresenterProvider = mAddAppealPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AddAppealActivity> create(
      Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    return new AddAppealActivity_MembersInjector(
        mAddAppealPresenterProvider,
        mPermissionManagerProvider,
        mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(AddAppealActivity instance) {
    // Each injection calls get() on every provider once; whether that yields a new or a shared
    // object depends on how the provider is bound.
    injectMAddAppealPresenter(instance, mAddAppealPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectMAddAppealPresenter(
      AddAppealActivity instance, AddAppealPresenterImpl mAddAppealPresenter) {
    instance.mAddAppealPresenter = mAddAppealPresenter;
  }

  public static void injectMPermissionManager(
      AddAppealActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(
      AddAppealActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
