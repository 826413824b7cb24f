/*
 * Fills the three @Inject fields of OrderComplainActivity from Dagger providers. injectMembers
 * asks each provider for an instance and passes it to one of the static inject methods, and each
 * of those simply assigns the matching field on the activity. The constructor and create only
 * store the providers. Whether each call yields a fresh object or a shared one depends on the
 * providers passed in.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderCheckUpdatePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector implements MembersInjector<OrderComplainActivity> {
  /**
   * Providers are stored rather than instances, so each injectMembers call obtains its values at
   * call time.
   */
  private final Provider<OrderCheckUpdatePresenterImpl> mOrderCheckUpdatePresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider;

  public OrderComplainActivity_MembersInjector(
      Provider<OrderCheckUpdatePresenterImpl> mOrderCheckUpdatePresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mOrderCheckUpdatePresenterProvider = mOrderCheckUpdatePresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  public static MembersInjector<OrderComplainActivity> create(
      Provider<OrderCheckUpdatePresenterImpl> mOrderCheckUpdatePresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadImgPresenterImpl> mUpLoadImgPresenterProvider) {
    return new OrderComplainActivity_MembersInjector(
        mOrderCheckUpdatePresenterProvider, mPermissionManagerProvider, mUpLoadImgPresenterProvider);
  }

  /**
   * The fields are null until this runs, and the activity attaches both presenters immediately
   * after its inject call.
   */
  @Override
  public void injectMembers(OrderComplainActivity instance) {
    injectMOrderCheckUpdatePresenter(instance, mOrderCheckUpdatePresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMOrderCheckUpdatePresenter(
      OrderComplainActivity instance, OrderCheckUpdatePresenterImpl mOrderCheckUpdatePresenter) {
    instance.mOrderCheckUpdatePresenter = mOrderCheckUpdatePresenter;
  }

  public static void injectMPermissionManager(
      OrderComplainActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(
      OrderComplainActivity instance, UpLoadImgPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
