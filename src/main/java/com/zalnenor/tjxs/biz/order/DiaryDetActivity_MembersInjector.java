/*
 * Fills the three injected fields of DiaryDetActivity from Dagger providers. injectMembers asks
 * each provider for one instance, in the order presenter, permission manager, upload presenter,
 * and assigns it straight to the activity's field. The static inject methods each set one field.
 * The activity runs this through its component's inject call in initInject, before attaching
 * either presenter, so the fields are set by then.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderDiaryDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryDetActivity_MembersInjector implements MembersInjector<DiaryDetActivity> {
  /**
   * Providers are kept and queried on every injectMembers call, so whether instances are shared is
   * up to each provider.
   */
  private final Provider<OrderDiaryDetPresenterImpl> mDiaryDetPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  public DiaryDetActivity_MembersInjector(Provider<OrderDiaryDetPresenterImpl> mDiaryDetPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mDiaryDetPresenterProvider = mDiaryDetPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  /**
   * Static factory that just wraps the three providers in a new injector.
   */
  public static MembersInjector<DiaryDetActivity> create(Provider<OrderDiaryDetPresenterImpl> mDiaryDetPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider, Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
      return new DiaryDetActivity_MembersInjector(mDiaryDetPresenterProvider, mPermissionManagerProvider, mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(DiaryDetActivity instance) {
    injectMDiaryDetPresenter(instance, mDiaryDetPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's injected fields can't be private.
   */
  public static void injectMDiaryDetPresenter(DiaryDetActivity instance, OrderDiaryDetPresenterImpl mDiaryDetPresenter) {
    instance.mDiaryDetPresenter = mDiaryDetPresenter;
  }

  public static void injectMPermissionManager(DiaryDetActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(DiaryDetActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
