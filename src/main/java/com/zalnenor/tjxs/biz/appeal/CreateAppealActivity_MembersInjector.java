/*
 * A Dagger MembersInjector that fills the three @Inject fields of CreateAppealActivity: the
 * permission manager, the submit presenter and the upload presenter. It holds one Provider per
 * field and asks each for a value every time injectMembers runs. The static inject methods set a
 * single field directly, which is why those fields must not be private.
 */
package com.zalnenor.tjxs.biz.appeal;

import com.zalnenor.tjxs.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppealActivity_MembersInjector implements MembersInjector<CreateAppealActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  /**
   * Keeps the providers. No value is requested until injectMembers is called.
   */
  public CreateAppealActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mComplainSubmitPresenterProvider = mComplainSubmitPresenterProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  /**
   * Factory that wraps the three providers in a new injector.
   */
  public static MembersInjector<CreateAppealActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    return new CreateAppealActivity_MembersInjector(
        mPermissionManagerProvider,
        mComplainSubmitPresenterProvider,
        mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAppealActivity instance) {
    // Fills the fields in declaration order, one provider call per field. CreateAppealActivity
    // reaches this through getActivityComponent().inject(this) before attaching the presenters.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMComplainSubmitPresenter(instance, mComplainSubmitPresenterProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectMPermissionManager(
      CreateAppealActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMComplainSubmitPresenter(
      CreateAppealActivity instance, ComplainSubmitPresenterImpl mComplainSubmitPresenter) {
    instance.mComplainSubmitPresenter = mComplainSubmitPresenter;
  }

  public static void injectMUpLoadImgPresenter(
      CreateAppealActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
