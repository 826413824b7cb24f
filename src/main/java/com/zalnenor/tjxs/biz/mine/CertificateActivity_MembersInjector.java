/*
 * Sets the HonourPresenterImpl field of a CertificateActivity under Dagger's MembersInjector
 * contract. The instance keeps a Provider, and injectMembers draws one presenter from it on each
 * call. It hands that presenter to the static injectMHonourPresenter, which only assigns the
 * field.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.presenter.impl.HonourPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateActivity_MembersInjector implements MembersInjector<CertificateActivity> {
  private final Provider<HonourPresenterImpl> mHonourPresenterProvider;

  public CertificateActivity_MembersInjector(Provider<HonourPresenterImpl> mHonourPresenterProvider) {
    this.mHonourPresenterProvider = mHonourPresenterProvider;
  }

  public static MembersInjector<CertificateActivity> create(
      Provider<HonourPresenterImpl> mHonourPresenterProvider) {
    return new CertificateActivity_MembersInjector(mHonourPresenterProvider);
  }

  @Override
  public void injectMembers(CertificateActivity instance) {
    injectMHonourPresenter(instance, mHonourPresenterProvider.get());
  }

  public static void injectMHonourPresenter(
      CertificateActivity instance, HonourPresenterImpl mHonourPresenter) {
    // Assigns the field directly, so mHonourPresenter must stay non-private for this to compile.
    instance.mHonourPresenter = mHonourPresenter;
  }
}
