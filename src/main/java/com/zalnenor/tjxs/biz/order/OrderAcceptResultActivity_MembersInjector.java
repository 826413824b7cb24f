/*
 * Dagger members injector for OrderAcceptResultActivity. It holds a provider for the presenter,
 * and injectMembers takes one instance from it and writes it straight into the activity's
 * package-visible field. The static injectMOrderCheckDetailPresenter does only the field write, so
 * it can be called without an injector instance.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderCheckDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAcceptResultActivity_MembersInjector implements MembersInjector<OrderAcceptResultActivity> {
  private final Provider<OrderCheckDetailPresenterImpl> mOrderCheckDetailPresenterProvider;

  public OrderAcceptResultActivity_MembersInjector(
      Provider<OrderCheckDetailPresenterImpl> mOrderCheckDetailPresenterProvider) {
    this.mOrderCheckDetailPresenterProvider = mOrderCheckDetailPresenterProvider;
  }

  public static MembersInjector<OrderAcceptResultActivity> create(
      Provider<OrderCheckDetailPresenterImpl> mOrderCheckDetailPresenterProvider) {
    return new OrderAcceptResultActivity_MembersInjector(mOrderCheckDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderAcceptResultActivity instance) {
    // Calls get() once per injection; whether that yields a new or shared presenter depends on the
    // provider's scope.
    injectMOrderCheckDetailPresenter(instance, mOrderCheckDetailPresenterProvider.get());
  }

  public static void injectMOrderCheckDetailPresenter(OrderAcceptResultActivity instance,
      OrderCheckDetailPresenterImpl mOrderCheckDetailPresenter) {
    instance.mOrderCheckDetailPresenter = mOrderCheckDetailPresenter;
  }
}
