/*
 * Fills the two injected fields of a PartRepairEditActivity from dagger Providers. The constructor
 * or create keeps one provider per field, and injectMembers takes a value from each provider and
 * hands it to the matching static setter. The setters write straight into the activity's
 * package-visible fields, so each can also be called on its own to set just one dependency.
 */
package com.zalnenor.tjxs.biz.parts;

import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartRepairEditActivity_MembersInjector implements MembersInjector<PartRepairEditActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;
  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  public PartRepairEditActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  public static MembersInjector<PartRepairEditActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    return new PartRepairEditActivity_MembersInjector(
        mPermissionManagerProvider, mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(PartRepairEditActivity instance) {
    // The permission manager is resolved and assigned before the upload presenter; each get()
    // returns whatever instance that provider's binding supplies.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMPermissionManager(PartRepairEditActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(PartRepairEditActivity instance,
      UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
