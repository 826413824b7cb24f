/*
 * Assigns the presenter, the permission manager and the image upload presenter of
 * PartCheckDtlActivity from their providers. The values are written straight into the activity's
 * non-private fields. The instance method sets all three fields at once, and the static methods
 * set one field each.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.PartCheckDtlPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartCheckDtlActivity_MembersInjector
    implements MembersInjector<PartCheckDtlActivity> {
  private final Provider<PartCheckDtlPresenterImpl> mPartCheckDtlPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public PartCheckDtlActivity_MembersInjector(
      Provider<PartCheckDtlPresenterImpl> mPartCheckDtlPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    // The providers are kept as given, and no value is fetched at construction.
    this.mPartCheckDtlPresenterProvider = mPartCheckDtlPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  /**
   * Static factory matching the constructor; the providers are stored, not queried.
   */
  public static MembersInjector<PartCheckDtlActivity> create(
      Provider<PartCheckDtlPresenterImpl> mPartCheckDtlPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new PartCheckDtlActivity_MembersInjector(
        mPartCheckDtlPresenterProvider, mPermissionManagerProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(PartCheckDtlActivity instance) {
    // Every call takes a fresh get() from each provider, in the order presenter, permission
    // manager, upload presenter, so a provider that makes new objects gives a new instance on each
    // injection.
    injectMPartCheckDtlPresenter(instance, mPartCheckDtlPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  /**
   * Plain field assignment with no checks; a null argument leaves the field null.
   */
  public static void injectMPartCheckDtlPresenter(
      PartCheckDtlActivity instance, PartCheckDtlPresenterImpl mPartCheckDtlPresenter) {
    instance.mPartCheckDtlPresenter = mPartCheckDtlPresenter;
  }

  public static void injectMPermissionManager(
      PartCheckDtlActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectUpLoadImgPresenter(
      PartCheckDtlActivity instance, UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
