/*
 * Dagger factory that builds VCodePresenterImpl through its no-argument constructor, returning one
 * shared factory instance from create().
 */
package com.zalnenor.tjxs.presenter.impl;

import dagger.internal.Factory;

public final class VCodePresenterImpl_Factory implements Factory<VCodePresenterImpl> {
  private static final VCodePresenterImpl_Factory INSTANCE = new VCodePresenterImpl_Factory();

  @Override
  public VCodePresenterImpl get() {
    return new VCodePresenterImpl();
  }

  public static VCodePresenterImpl_Factory create() {
    return INSTANCE;
  }
}
