/*
 * Fills the three injected fields of PartAddActivity from providers. Each injectMembers call asks
 * every provider for a value and assigns it straight to the activity's package-visible fields,
 * which is why those fields cannot be private. The static inject methods let a single field be set
 * on its own.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.PartAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartAddActivity_MembersInjector implements MembersInjector<PartAddActivity> {
  private final Provider<PartAddPresenterImpl> mPartAddPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public PartAddActivity_MembersInjector(
      Provider<PartAddPresenterImpl> mPartAddPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    // Providers are only stored here; nothing is resolved until injectMembers runs.
    this.mPartAddPresenterProvider = mPartAddPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<PartAddActivity> create(
      Provider<PartAddPresenterImpl> mPartAddPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new PartAddActivity_MembersInjector(
        mPartAddPresenterProvider, mPermissionManagerProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(PartAddActivity instance) {
    // get() is called once per provider on every injection, so each provider decides whether an
    // instance is shared or new. PartAddActivity calls attachView on these fields right after
    // injecting, so they must be set first.
    injectMPartAddPresenter(instance, mPartAddPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  /**
   * Each static injector assigns one field with no null check, so a null argument leaves that
   * field null.
   */
  public static void injectMPartAddPresenter(
      PartAddActivity instance, PartAddPresenterImpl mPartAddPresenter) {
    instance.mPartAddPresenter = mPartAddPresenter;
  }

  public static void injectMPermissionManager(
      PartAddActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectUpLoadImgPresenter(
      PartAddActivity instance, UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
