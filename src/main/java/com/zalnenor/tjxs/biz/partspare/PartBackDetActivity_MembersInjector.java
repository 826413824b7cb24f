/*
 * Fills the three @Inject fields of PartBackDetActivity from Dagger providers, assigning the
 * fields directly, which works because they are not private and this class shares their package.
 * injectMembers calls get() on each provider in turn: permission manager, detail presenter, then
 * upload presenter. The static inject methods set a single field, and create builds an injector
 * from the three providers. initInject depends on this having run before it attaches the
 * presenters.
 */
package com.zalnenor.tjxs.biz.partspare;

import com.zalnenor.tjxs.presenter.impl.PartBackDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartBackDetActivity_MembersInjector implements MembersInjector<PartBackDetActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<PartBackDetPresenterImpl> mPartBackDetPresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider;

  public PartBackDetActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<PartBackDetPresenterImpl> mPartBackDetPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mPartBackDetPresenterProvider = mPartBackDetPresenterProvider;
    this.upLoadImgPresenterProvider = upLoadImgPresenterProvider;
  }

  public static MembersInjector<PartBackDetActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<PartBackDetPresenterImpl> mPartBackDetPresenterProvider,
      Provider<UpLoadImgPresenterImpl> upLoadImgPresenterProvider) {
    return new PartBackDetActivity_MembersInjector(
        mPermissionManagerProvider, mPartBackDetPresenterProvider, upLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(PartBackDetActivity instance) {
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMPartBackDetPresenter(instance, mPartBackDetPresenterProvider.get());
    injectUpLoadImgPresenter(instance, upLoadImgPresenterProvider.get());
  }

  public static void injectMPermissionManager(
      PartBackDetActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMPartBackDetPresenter(
      PartBackDetActivity instance, PartBackDetPresenterImpl mPartBackDetPresenter) {
    instance.mPartBackDetPresenter = mPartBackDetPresenter;
  }

  public static void injectUpLoadImgPresenter(
      PartBackDetActivity instance, UpLoadImgPresenterImpl upLoadImgPresenter) {
    instance.upLoadImgPresenter = upLoadImgPresenter;
  }
}
