/*
 * Dagger factory for OrderDiaryListPresenterImpl. Each get call builds a new presenter with the
 * HttpManager that the stored provider returns at that moment.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDiaryListPresenterImpl_Factory implements Factory<OrderDiaryListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderDiaryListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDiaryListPresenterImpl get() {
    return new OrderDiaryListPresenterImpl(managerProvider.get());
  }

  /**
   * This static method only forwards its provider to the public constructor, so both ways of
   * building the factory give the same result.
   */
  public static OrderDiaryListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderDiaryListPresenterImpl_Factory(managerProvider);
  }
}
