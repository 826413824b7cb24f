/*
 * Sets the activity's presenter field from a Provider. create wraps the provider, and each
 * injectMembers call fetches one presenter and passes it to the static setter, which writes the
 * field directly. The provider alone decides whether successive calls get a new presenter or a
 * shared one.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderTimeOutReasonPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTimeOutReasonActivity_MembersInjector implements MembersInjector<OrderTimeOutReasonActivity> {
  private final Provider<OrderTimeOutReasonPresenterImpl> mOrderTimeOutReasonPresenterProvider;

  public OrderTimeOutReasonActivity_MembersInjector(
      Provider<OrderTimeOutReasonPresenterImpl> mOrderTimeOutReasonPresenterProvider) {
    this.mOrderTimeOutReasonPresenterProvider = mOrderTimeOutReasonPresenterProvider;
  }

  public static MembersInjector<OrderTimeOutReasonActivity> create(
      Provider<OrderTimeOutReasonPresenterImpl> mOrderTimeOutReasonPresenterProvider) {
    return new OrderTimeOutReasonActivity_MembersInjector(mOrderTimeOutReasonPresenterProvider);
  }

  @Override
  public void injectMembers(OrderTimeOutReasonActivity instance) {
    injectMOrderTimeOutReasonPresenter(instance, mOrderTimeOutReasonPresenterProvider.get());
  }

  /**
   * This is static so a caller that already holds a presenter can assign it without a provider. It
   * writes the package-visible field directly.
   */
  public static void injectMOrderTimeOutReasonPresenter(OrderTimeOutReasonActivity instance,
      OrderTimeOutReasonPresenterImpl mOrderTimeOutReasonPresenter) {
    instance.mOrderTimeOutReasonPresenter = mOrderTimeOutReasonPresenter;
  }
}
