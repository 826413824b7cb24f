/*
 * Builds TrainExamView instances for injection from a Context provider. Each get call asks the
 * provider for a Context and constructs a new item, and create wraps the given provider in a new
 * factory each time it is called.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainExamView_Factory implements Factory<TrainExamView> {
  private final Provider<Context> mContextProvider;

  public TrainExamView_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TrainExamView get() {
    return new TrainExamView(mContextProvider.get());
  }

  public static TrainExamView_Factory create(Provider<Context> mContextProvider) {
    return new TrainExamView_Factory(mContextProvider);
  }
}
