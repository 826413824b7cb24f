/*
 * Supplies TrainDownLoadView2 instances for injection: create always returns one shared stateless
 * factory, while each get call builds a fresh view item.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import dagger.internal.Factory;

public final class TrainDownLoadView2_Factory implements Factory<TrainDownLoadView2> {
  private static final TrainDownLoadView2_Factory INSTANCE = new TrainDownLoadView2_Factory();

  @Override
  public TrainDownLoadView2 get() {
    return new TrainDownLoadView2();
  }

  public static TrainDownLoadView2_Factory create() {
    return INSTANCE;
  }
}
