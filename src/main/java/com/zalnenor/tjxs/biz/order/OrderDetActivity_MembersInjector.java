/*
 * Fills the dependency fields of an OrderDetActivity from nine javax.inject providers. A caller
 * builds the injector through create or the constructor, then calls injectMembers once for each
 * activity instance. That method takes one value from each provider and passes it to a static
 * setter that writes one field. Each static setter can also be called on its own to set just its
 * field.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.biz.order.adapter.OrderDetFunctionBtnView;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDetailPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract for OrderDetActivity. It keeps no per-activity state, so
 * one instance can inject any number of activities.
 */
public final class OrderDetActivity_MembersInjector implements MembersInjector<OrderDetActivity> {
  /**
   * Providers are kept instead of values so that every injectMembers call asks each one again.
   * Whether the result is a new or a shared object depends on how that provider was bound.
   */
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<OrderDetailPresenterImpl> mOrderDetailPresenterProvider;

  private final Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider;

  private final Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider;

  private final Provider<LocationPresenterImpl> mLocationPresenterProvider;

  private final Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider;

  private final Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider;

  private final Provider<OrderDetFunctionBtnView> mFunctionBtnViewProvider;

  /**
   * Providers are matched by position. Every parameter has a different Provider type, so passing
   * them out of order fails to compile instead of wiring the wrong field.
   */
  public OrderDetActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<OrderDetailPresenterImpl> mOrderDetailPresenterProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<OrderDetFunctionBtnView> mFunctionBtnViewProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mOrderDetailPresenterProvider = mOrderDetailPresenterProvider;
    this.mOrderOperPresenterProvider = mOrderOperPresenterProvider;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
    this.mOrderComplainsPresenterProvider = mOrderComplainsPresenterProvider;
    this.mLocationPresenterProvider = mLocationPresenterProvider;
    this.mPartConditionPresenterImplProvider = mPartConditionPresenterImplProvider;
    this.mPromiseSignPresenterProvider = mPromiseSignPresenterProvider;
    this.mFunctionBtnViewProvider = mFunctionBtnViewProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only returns the new
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<OrderDetActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<OrderDetailPresenterImpl> mOrderDetailPresenterProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<PartConditionPresenterImpl> mPartConditionPresenterImplProvider,
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<OrderDetFunctionBtnView> mFunctionBtnViewProvider) {
    return new OrderDetActivity_MembersInjector(mPermissionManagerProvider, mOrderDetailPresenterProvider, mOrderOperPresenterProvider, mUserInfoPresenterProvider, mOrderComplainsPresenterProvider, mLocationPresenterProvider, mPartConditionPresenterImplProvider, mPromiseSignPresenterProvider, mFunctionBtnViewProvider);
  }

  @Override
  public void injectMembers(OrderDetActivity instance) {
    // Each provider's get() runs exactly once per call, in field order. None of the setters reads
    // another field, so this order carries no dependency between the values.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMOrderDetailPresenter(instance, mOrderDetailPresenterProvider.get());
    injectMOrderOperPresenter(instance, mOrderOperPresenterProvider.get());
    injectMUserInfoPresenter(instance, mUserInfoPresenterProvider.get());
    injectMOrderComplainsPresenter(instance, mOrderComplainsPresenterProvider.get());
    injectMLocationPresenter(instance, mLocationPresenterProvider.get());
    injectMPartConditionPresenterImpl(instance, mPartConditionPresenterImplProvider.get());
    injectMPromiseSignPresenter(instance, mPromiseSignPresenterProvider.get());
    injectMFunctionBtnView(instance, mFunctionBtnViewProvider.get());
  }

  /**
   * Assigns the activity field directly, with no setter, so the field must be visible within the
   * package; making it private would break this class. Whatever value is passed, null included, is
   * stored as is.
   */
  public static void injectMPermissionManager(OrderDetActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMOrderDetailPresenter(OrderDetActivity instance,
      OrderDetailPresenterImpl mOrderDetailPresenter) {
    instance.mOrderDetailPresenter = mOrderDetailPresenter;
  }

  public static void injectMOrderOperPresenter(OrderDetActivity instance,
      OrderOperPresenterImpl mOrderOperPresenter) {
    instance.mOrderOperPresenter = mOrderOperPresenter;
  }

  public static void injectMUserInfoPresenter(OrderDetActivity instance,
      UserInfoPresenterImpl mUserInfoPresenter) {
    instance.mUserInfoPresenter = mUserInfoPresenter;
  }

  public static void injectMOrderComplainsPresenter(OrderDetActivity instance,
      OrderComplainsPresenterImpl mOrderComplainsPresenter) {
    instance.mOrderComplainsPresenter = mOrderComplainsPresenter;
  }

  public static void injectMLocationPresenter(OrderDetActivity instance,
      LocationPresenterImpl mLocationPresenter) {
    instance.mLocationPresenter = mLocationPresenter;
  }

  public static void injectMPartConditionPresenterImpl(OrderDetActivity instance,
      PartConditionPresenterImpl mPartConditionPresenterImpl) {
    instance.mPartConditionPresenterImpl = mPartConditionPresenterImpl;
  }

  public static void injectMPromiseSignPresenter(OrderDetActivity instance,
      PromiseSignPresenterImpl mPromiseSignPresenter) {
    instance.mPromiseSignPresenter = mPromiseSignPresenter;
  }

  /**
   * The function-button view is set like the presenters. Nothing here checks the activity's
   * lifecycle, so the field is written whenever injectMembers runs.
   */
  public static void injectMFunctionBtnView(OrderDetActivity instance,
      OrderDetFunctionBtnView mFunctionBtnView) {
    instance.mFunctionBtnView = mFunctionBtnView;
  }
}
