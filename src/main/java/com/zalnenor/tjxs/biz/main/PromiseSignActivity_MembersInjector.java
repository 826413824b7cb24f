/*
 * Fills the two presenter fields of a PromiseSignActivity through Dagger's MembersInjector
 * interface. It keeps one Provider for each presenter. injectMembers calls get() on each provider
 * once and assigns the result straight to the activity's field through a static helper.
 * PromiseSignActivity.initInject triggers this through its activity component, and only afterwards
 * attaches itself to both presenters.
 */
package com.zalnenor.tjxs.biz.main;

import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SignAgreementPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromiseSignActivity_MembersInjector implements MembersInjector<PromiseSignActivity> {
  private final Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider;

  private final Provider<SignAgreementPresenterImpl> mSignAgreementPresenterImplProvider;

  public PromiseSignActivity_MembersInjector(
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<SignAgreementPresenterImpl> mSignAgreementPresenterImplProvider) {
    this.mPromiseSignPresenterProvider = mPromiseSignPresenterProvider;
    this.mSignAgreementPresenterImplProvider = mSignAgreementPresenterImplProvider;
  }

  public static MembersInjector<PromiseSignActivity> create(
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<SignAgreementPresenterImpl> mSignAgreementPresenterImplProvider) {
    return new PromiseSignActivity_MembersInjector(mPromiseSignPresenterProvider, mSignAgreementPresenterImplProvider);
  }

  @Override
  public void injectMembers(PromiseSignActivity instance) {
    // The letter presenter is set first, then the signing presenter. Each static helper is a plain
    // field assignment and can also be called alone.
    injectMPromiseSignPresenter(instance, mPromiseSignPresenterProvider.get());
    injectMSignAgreementPresenterImpl(instance, mSignAgreementPresenterImplProvider.get());
  }

  public static void injectMPromiseSignPresenter(PromiseSignActivity instance,
      PromiseSignPresenterImpl mPromiseSignPresenter) {
    instance.mPromiseSignPresenter = mPromiseSignPresenter;
  }

  public static void injectMSignAgreementPresenterImpl(PromiseSignActivity instance,
      SignAgreementPresenterImpl mSignAgreementPresenterImpl) {
    instance.mSignAgreementPresenterImpl = mSignAgreementPresenterImpl;
  }
}
