/*
 * Dagger factory with no dependencies: create() returns one shared factory, while get() builds a
 * new presenter each time, each with its own client and executor.
 */
package com.zalnenor.tjxs.presenter.impl;

import dagger.internal.Factory;

public final class DownLoadFilePresenterImpl_Factory implements Factory<DownLoadFilePresenterImpl> {
  private static final DownLoadFilePresenterImpl_Factory INSTANCE = new DownLoadFilePresenterImpl_Factory();

  @Override
  public DownLoadFilePresenterImpl get() {  
    return new DownLoadFilePresenterImpl();
  }

  public static DownLoadFilePresenterImpl_Factory create() {  
    return INSTANCE;
  }
}
