/*
 * Fills the eight presenter and permission fields of a HomePageFragment from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per field. injectMembers then
 * calls get on each provider in a fixed order and hands the result to the matching static inject
 * method, which assigns the fragment's field directly. Each static inject method can also be
 * called on its own to set a single field without building the injector.
 */
package com.zalnenor.tjxs.biz.homepage;

import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.LocationReportPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderSearchPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderStatPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutCountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserCheckServicePresenterImpl;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector interface for HomePageFragment. It holds no state other than
 * the eight final providers.
 */
public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again.
   * Whether get returns a new object or a shared one depends on how the provider was bound, not on
   * this class.
   */
  private final Provider<LocationPresenterImpl> mLocationPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<OrderSearchPresenterImpl> mOrderSearchPresenterProvider;

  private final Provider<LocationReportPresenterImpl> mLocationReportPresenterProvider;

  private final Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider;

  private final Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider;

  private final Provider<UserCheckServicePresenterImpl> mUserCheckServicePresenterProvider;

  private final Provider<OrderStatPresenterImpl> mOrderStatPresenterProvider;

  /**
   * The eight parameter types all differ, so passing providers in the wrong order fails to compile
   * rather than silently assigning the wrong field.
   */
  public HomePageFragment_MembersInjector(
      Provider<LocationPresenterImpl> mLocationPresenterProvider, 
      Provider<PermissionManager> mPermissionManagerProvider, 
      Provider<OrderSearchPresenterImpl> mOrderSearchPresenterProvider, 
      Provider<LocationReportPresenterImpl> mLocationReportPresenterProvider, 
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider, 
      Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider, 
      Provider<UserCheckServicePresenterImpl> mUserCheckServicePresenterProvider, 
      Provider<OrderStatPresenterImpl> mOrderStatPresenterProvider) {
    this.mLocationPresenterProvider = mLocationPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mOrderSearchPresenterProvider = mOrderSearchPresenterProvider;
    this.mLocationReportPresenterProvider = mLocationReportPresenterProvider;
    this.mStaticConfigPresenterProvider = mStaticConfigPresenterProvider;
    this.mTimeOutCountPresenterProvider = mTimeOutCountPresenterProvider;
    this.mUserCheckServicePresenterProvider = mUserCheckServicePresenterProvider;
    this.mOrderStatPresenterProvider = mOrderStatPresenterProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type, so callers
   * depend only on that interface.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<LocationPresenterImpl> mLocationPresenterProvider, 
      Provider<PermissionManager> mPermissionManagerProvider, 
      Provider<OrderSearchPresenterImpl> mOrderSearchPresenterProvider, 
      Provider<LocationReportPresenterImpl> mLocationReportPresenterProvider, 
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider, 
      Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider, 
      Provider<UserCheckServicePresenterImpl> mUserCheckServicePresenterProvider, 
      Provider<OrderStatPresenterImpl> mOrderStatPresenterProvider) {  
      return new HomePageFragment_MembersInjector(
        mLocationPresenterProvider, 
        mPermissionManagerProvider, 
        mOrderSearchPresenterProvider, 
        mLocationReportPresenterProvider, 
        mStaticConfigPresenterProvider, 
        mTimeOutCountPresenterProvider, 
        mUserCheckServicePresenterProvider, 
        mOrderStatPresenterProvider);
  }

  /**
   * Each provider's get runs just before its own assignment, in declaration order. If one get
   * throws, the fields before it are already set and the fields after it stay unset.
   */
  @Override
  public void injectMembers(HomePageFragment instance) {
    // A null instance fails with a NullPointerException here. That happens after the first
    // provider's get has already run but before any field is written.
    injectMLocationPresenter(instance, mLocationPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMOrderSearchPresenter(instance, mOrderSearchPresenterProvider.get());
    injectMLocationReportPresenter(instance, mLocationReportPresenterProvider.get());
    injectMStaticConfigPresenter(instance, mStaticConfigPresenterProvider.get());
    injectMTimeOutCountPresenter(instance, mTimeOutCountPresenterProvider.get());
    injectMUserCheckServicePresenter(instance, mUserCheckServicePresenterProvider.get());
    injectMOrderStatPresenter(instance, mOrderStatPresenterProvider.get());
  }

  /**
   * Every inject method writes straight into a field of the fragment. Those fields must therefore
   * be visible within this package: making one private stops this class from compiling.
   */
  public static void injectMLocationPresenter(
      HomePageFragment instance, LocationPresenterImpl mLocationPresenter) {
    // No null check is made, so passing null clears the field.
    instance.mLocationPresenter = mLocationPresenter;
  }

  /**
   * The permission manager is injected second. It is the only injected member here that is not a
   * presenter.
   */
  public static void injectMPermissionManager(
      HomePageFragment instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMOrderSearchPresenter(
      HomePageFragment instance, OrderSearchPresenterImpl mOrderSearchPresenter) {
    instance.mOrderSearchPresenter = mOrderSearchPresenter;
  }

  public static void injectMLocationReportPresenter(
      HomePageFragment instance, LocationReportPresenterImpl mLocationReportPresenter) {
    instance.mLocationReportPresenter = mLocationReportPresenter;
  }

  public static void injectMStaticConfigPresenter(
      HomePageFragment instance, StaticConfigPresenterImpl mStaticConfigPresenter) {
    instance.mStaticConfigPresenter = mStaticConfigPresenter;
  }

  public static void injectMTimeOutCountPresenter(
      HomePageFragment instance, TimeOutCountPresenterImpl mTimeOutCountPresenter) {
    instance.mTimeOutCountPresenter = mTimeOutCountPresenter;
  }

  public static void injectMUserCheckServicePresenter(
      HomePageFragment instance, UserCheckServicePresenterImpl mUserCheckServicePresenter) {
    instance.mUserCheckServicePresenter = mUserCheckServicePresenter;
  }

  /**
   * The order-stat presenter is assigned last, so it is the first field left unset if any earlier
   * provider throws.
   */
  public static void injectMOrderStatPresenter(
      HomePageFragment instance, OrderStatPresenterImpl mOrderStatPresenter) {
    instance.mOrderStatPresenter = mOrderStatPresenter;
  }
}
