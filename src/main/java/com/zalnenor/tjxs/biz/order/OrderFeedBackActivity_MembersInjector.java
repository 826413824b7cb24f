/*
 * Dagger members injector for OrderFeedBackActivity. injectMembers takes a presenter from the
 * provider on each call and assigns it straight to the activity's package-private field. That
 * direct assignment is why the field cannot be private.
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderFeedBackPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFeedBackActivity_MembersInjector implements MembersInjector<OrderFeedBackActivity> {
  private final Provider<OrderFeedBackPresenterImpl> mOrderFeedBackPresenterProvider;

  public OrderFeedBackActivity_MembersInjector(
      Provider<OrderFeedBackPresenterImpl> mOrderFeedBackPresenterProvider) {
    this.mOrderFeedBackPresenterProvider = mOrderFeedBackPresenterProvider;
  }

  public static MembersInjector<OrderFeedBackActivity> create(
      Provider<OrderFeedBackPresenterImpl> mOrderFeedBackPresenterProvider) {
    return new OrderFeedBackActivity_MembersInjector(mOrderFeedBackPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFeedBackActivity instance) {
    // Whether each get returns a new presenter or a shared one depends on the provider's scoping,
    // not on this class.
    injectMOrderFeedBackPresenter(instance, mOrderFeedBackPresenterProvider.get());
  }

  /**
   * Static, so component code can set the field directly without building an injector instance.
   */
  public static void injectMOrderFeedBackPresenter(
      OrderFeedBackActivity instance, OrderFeedBackPresenterImpl mOrderFeedBackPresenter) {
    instance.mOrderFeedBackPresenter = mOrderFeedBackPresenter;
  }
}
