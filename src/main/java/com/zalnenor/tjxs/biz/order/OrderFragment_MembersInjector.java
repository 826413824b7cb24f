/*
 * Fills the five injected fields of an OrderFragment from their providers. The constructor and
 * create only store the providers. Each injectMembers call takes one value from every provider and
 * writes it through the static inject methods, which can also be called on their own. The fields
 * are package-private, so this class has to stay in the fragment's package.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatusPresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  /**
   * Providers are kept unresolved, so each injection receives whatever its binding returns at that
   * moment, a new or a shared instance.
   */
  private final Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider;

  private final Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider;

  private final Provider<LocationPresenterImpl> mLocationPresenterProvider;

  private final Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  public OrderFragment_MembersInjector(
      Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider,
      Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    this.mOrderStatusPresenterProvider = mOrderStatusPresenterProvider;
    this.mOrderOrdersPresenterProvider = mOrderOrdersPresenterProvider;
    this.mLocationPresenterProvider = mLocationPresenterProvider;
    this.mOrderCheckPresenterProvider = mOrderCheckPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor.
   */
  public static MembersInjector<OrderFragment> create(
      Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider,
      Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider,
      Provider<LocationPresenterImpl> mLocationPresenterProvider,
      Provider<OrderCheckPresenterImpl> mOrderCheckPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new OrderFragment_MembersInjector(
        mOrderStatusPresenterProvider,
        mOrderOrdersPresenterProvider,
        mLocationPresenterProvider,
        mOrderCheckPresenterProvider,
        mPermissionManagerProvider);
  }

  /**
   * Fills the fields in declaration order; OrderFragment.initInject calls attachView on the
   * presenters only after this has run.
   */
  @Override
  public void injectMembers(OrderFragment instance) {
    injectMOrderStatusPresenter(instance, mOrderStatusPresenterProvider.get());
    injectMOrderOrdersPresenter(instance, mOrderOrdersPresenterProvider.get());
    injectMLocationPresenter(instance, mLocationPresenterProvider.get());
    injectMOrderCheckPresenter(instance, mOrderCheckPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  /**
   * Assigns without a null check, so a null argument leaves the field null for initInject's
   * attachView call.
   */
  public static void injectMOrderStatusPresenter(
      OrderFragment instance, OrderStatusPresenterImpl mOrderStatusPresenter) {
    instance.mOrderStatusPresenter = mOrderStatusPresenter;
  }

  public static void injectMOrderOrdersPresenter(
      OrderFragment instance, OrderOrdersPresenterImpl mOrderOrdersPresenter) {
    instance.mOrderOrdersPresenter = mOrderOrdersPresenter;
  }

  public static void injectMLocationPresenter(
      OrderFragment instance, LocationPresenterImpl mLocationPresenter) {
    instance.mLocationPresenter = mLocationPresenter;
  }

  public static void injectMOrderCheckPresenter(
      OrderFragment instance, OrderCheckPresenterImpl mOrderCheckPresenter) {
    instance.mOrderCheckPresenter = mOrderCheckPresenter;
  }

  public static void injectMPermissionManager(
      OrderFragment instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
