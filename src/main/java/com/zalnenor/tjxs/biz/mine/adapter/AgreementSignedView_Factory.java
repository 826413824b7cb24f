/*
 * Dagger factory that builds a new AgreementSignedView on every get. create always returns the
 * same shared, stateless factory.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import dagger.internal.Factory;

public final class AgreementSignedView_Factory implements Factory<AgreementSignedView> {
  private static final AgreementSignedView_Factory INSTANCE = new AgreementSignedView_Factory();

  @Override
  public AgreementSignedView get() {
    return new AgreementSignedView();
  }

  public static AgreementSignedView_Factory create() {
    return INSTANCE;
  }
}
