/*
 * Supplies TrainMaterialDataView instances for injection. The factory keeps the Context provider
 * given to create, and every get call fetches a Context from that provider and builds a new item,
 * so callers never share an item.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainMaterialDataView_Factory implements Factory<TrainMaterialDataView> {
  private final Provider<Context> mContextProvider;

  public TrainMaterialDataView_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TrainMaterialDataView get() {
    return new TrainMaterialDataView(mContextProvider.get());
  }

  public static TrainMaterialDataView_Factory create(Provider<Context> mContextProvider) {
    return new TrainMaterialDataView_Factory(mContextProvider);
  }
}
