/*
 * Sets CertListActivity's presenter field through Dagger's MembersInjector. The stored provider is
 * queried on each injectMembers call, and the result is written directly to mCertListPresenter, so
 * that field must stay non-private. Injection runs before the activity's initInject calls
 * attachView on the presenter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import com.zalnenor.tjxs.presenter.impl.CertificatePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertListActivity_MembersInjector implements MembersInjector<CertListActivity> {
  private final Provider<CertificatePresenterImpl> mCertListPresenterProvider;

  public CertListActivity_MembersInjector(
      Provider<CertificatePresenterImpl> mCertListPresenterProvider) {
    this.mCertListPresenterProvider = mCertListPresenterProvider;
  }

  public static MembersInjector<CertListActivity> create(
      Provider<CertificatePresenterImpl> mCertListPresenterProvider) {
    return new CertListActivity_MembersInjector(mCertListPresenterProvider);
  }

  @Override
  public void injectMembers(CertListActivity instance) {
    injectMCertListPresenter(instance, mCertListPresenterProvider.get());
  }

  public static void injectMCertListPresenter(CertListActivity instance,
      CertificatePresenterImpl mCertListPresenter) {
    instance.mCertListPresenter = mCertListPresenter;
  }
}
