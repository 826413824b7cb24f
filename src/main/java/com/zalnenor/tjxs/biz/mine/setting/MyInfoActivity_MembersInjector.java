/*
 * Assigns the five injected fields of MyInfoActivity: one permission manager and four presenters.
 * injectMembers takes one value from each provider and stores it through a matching static setter,
 * which callers can also use alone with a ready instance. The setters write package-visible fields
 * directly, so this class has to stay in the activity's package. The activity must not touch these
 * fields until injection has run.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UploadAvatarPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  /**
   * One provider per injected field, stored at construction and read again on every injectMembers
   * call.
   */
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider;

  private final Provider<UploadAvatarPresenterImpl> mUploadAvatarPresenterProvider;

  private final Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider;

  public MyInfoActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<UploadAvatarPresenterImpl> mUploadAvatarPresenterProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
    this.mUploadAvatarPresenterProvider = mUploadAvatarPresenterProvider;
    this.mPromiseSignPresenterProvider = mPromiseSignPresenterProvider;
  }

  /**
   * Static factory that passes the five providers to the constructor in the same order.
   */
  public static MembersInjector<MyInfoActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<UploadAvatarPresenterImpl> mUploadAvatarPresenterProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider) {
    return new MyInfoActivity_MembersInjector(
          mPermissionManagerProvider,
          mUpLoadImgPresenterProvider,
          mUserInfoPresenterProvider,
          mUploadAvatarPresenterProvider,
          mPromiseSignPresenterProvider);
  }

  /**
   * Fills the permission manager first and the presenters after it; each provider's get() runs
   * once per call, so the scope behind each provider decides whether instances are shared.
   */
  @Override
  public void injectMembers(MyInfoActivity instance) {
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
    injectMUserInfoPresenter(instance, mUserInfoPresenterProvider.get());
    injectMUploadAvatarPresenter(instance, mUploadAvatarPresenterProvider.get());
    injectMPromiseSignPresenter(instance, mPromiseSignPresenterProvider.get());

  }

  /**
   * A plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMPermissionManager(
      MyInfoActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(
      MyInfoActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }

  public static void injectMUserInfoPresenter(
      MyInfoActivity instance, UserInfoPresenterImpl mUserInfoPresenter) {
    instance.mUserInfoPresenter = mUserInfoPresenter;
  }

  public static void injectMUploadAvatarPresenter(
          MyInfoActivity instance, UploadAvatarPresenterImpl mUploadAvatarPresenter) {
    instance.mUploadAvatarPresenter = mUploadAvatarPresenter;
  }

  public static void injectMPromiseSignPresenter(
      MyInfoActivity instance, PromiseSignPresenterImpl mPromiseSignPresenter) {
    instance.mPromiseSignPresenter = mPromiseSignPresenter;
  }
}
