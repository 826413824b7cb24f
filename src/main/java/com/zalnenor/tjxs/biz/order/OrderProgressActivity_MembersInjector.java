/*
 * Dagger members injector for OrderProgressActivity. create() wraps a Provider of the traces
 * presenter, and injectMembers() calls get() on it for each injection and assigns the result
 * through the static injectMOrderTracesPresenter().
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderTracesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProgressActivity_MembersInjector implements
    MembersInjector<OrderProgressActivity> {
  private final Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider;

  public OrderProgressActivity_MembersInjector(
      Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider) {
    this.mOrderTracesPresenterProvider = mOrderTracesPresenterProvider;
  }

  public static MembersInjector<OrderProgressActivity> create(
      Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider) {
    return new OrderProgressActivity_MembersInjector(mOrderTracesPresenterProvider);
  }

  @Override
  public void injectMembers(OrderProgressActivity instance) {
    injectMOrderTracesPresenter(instance, mOrderTracesPresenterProvider.get());
  }

  public static void injectMOrderTracesPresenter(OrderProgressActivity instance,
      OrderTracesPresenterImpl mOrderTracesPresenter) {
    // Plain field write, so mOrderTracesPresenter must stay non-private and in this package.
    instance.mOrderTracesPresenter = mOrderTracesPresenter;
  }
}
