/*
 * Fills the two presenter fields of a TimeOutOrderActivity through Dagger's MembersInjector
 * contract. The constructor or create keeps one Provider per field. injectMembers pulls a value
 * from each Provider and hands it to the matching static setter, which writes the field directly.
 * The static setters can also be called on their own to set one field without any Provider.
 */
package com.zalnenor.tjxs.biz.homepage;

import com.zalnenor.tjxs.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TimeOutConfigPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeOutOrderActivity_MembersInjector implements MembersInjector<TimeOutOrderActivity> {
  private final Provider<TimeOutConfigPresenterImpl> mTimeOutOrderConfigPresenterProvider;

  private final Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider;

  public TimeOutOrderActivity_MembersInjector(
      Provider<TimeOutConfigPresenterImpl> mTimeOutOrderConfigPresenterProvider, 
      Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider) {
    this.mTimeOutOrderConfigPresenterProvider = mTimeOutOrderConfigPresenterProvider;
    this.mOrderOrdersPresenterProvider = mOrderOrdersPresenterProvider;
  }

  public static MembersInjector<TimeOutOrderActivity> create(
      Provider<TimeOutConfigPresenterImpl> mTimeOutOrderConfigPresenterProvider, 
      Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider) {
    return new TimeOutOrderActivity_MembersInjector(
        mTimeOutOrderConfigPresenterProvider, mOrderOrdersPresenterProvider);
  }

  @Override
  public void injectMembers(TimeOutOrderActivity instance) {
    // The config presenter is fetched and assigned before the orders presenter, and whatever each
    // Provider's get() returns is stored as is.
    injectMTimeOutOrderConfigPresenter(instance, mTimeOutOrderConfigPresenterProvider.get());
    injectMOrderOrdersPresenter(instance, mOrderOrdersPresenterProvider.get());
  }

  public static void injectMTimeOutOrderConfigPresenter(
      TimeOutOrderActivity instance, TimeOutConfigPresenterImpl mTimeOutOrderConfigPresenter) {
    instance.mTimeOutOrderConfigPresenter = mTimeOutOrderConfigPresenter;
  }

  public static void injectMOrderOrdersPresenter(
      TimeOutOrderActivity instance, OrderOrdersPresenterImpl mOrderOrdersPresenter) {
    instance.mOrderOrdersPresenter = mOrderOrdersPresenter;
  }
}
