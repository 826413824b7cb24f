/*
 * Supplies OrderDetFunctionBtnView instances for Dagger: create returns one shared factory, and
 * every get call builds a new view item.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import dagger.internal.Factory;

public final class OrderDetFunctionBtnView_Factory implements Factory<OrderDetFunctionBtnView> {
  private static final OrderDetFunctionBtnView_Factory INSTANCE = new OrderDetFunctionBtnView_Factory();

  @Override
  public OrderDetFunctionBtnView get() {
    return new OrderDetFunctionBtnView();
  }

  public static OrderDetFunctionBtnView_Factory create() {
    return INSTANCE;
  }
}
