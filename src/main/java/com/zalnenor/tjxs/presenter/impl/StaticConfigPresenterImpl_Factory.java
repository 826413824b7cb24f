/*
 * Dagger factory for StaticConfigPresenterImpl. The presenter has no dependencies, so create
 * returns one shared factory instance, while get still builds a new presenter on every call.
 */
package com.zalnenor.tjxs.presenter.impl;

import dagger.internal.Factory;

public final class StaticConfigPresenterImpl_Factory
    implements Factory<StaticConfigPresenterImpl> {
  private static final StaticConfigPresenterImpl_Factory INSTANCE =
      new StaticConfigPresenterImpl_Factory();

  @Override
  public StaticConfigPresenterImpl get() {
    return new StaticConfigPresenterImpl();
  }

  public static StaticConfigPresenterImpl_Factory create() {
    return INSTANCE;
  }
}
