/*
 * Dagger members injector that fills the two @Inject fields of AgreementSignedActivity, its
 * presenter and its row view, from providers given at construction. Each call to injectMembers
 * asks each provider once and assigns the result through the static helpers. The helpers write the
 * package-visible fields directly, so this class and the activity must share a package.
 */
package com.zalnenor.tjxs.biz.mine;

import com.zalnenor.tjxs.biz.mine.adapter.AgreementSignedView;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementSignedActivity_MembersInjector
    implements MembersInjector<AgreementSignedActivity> {
  private final Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider;

  private final Provider<AgreementSignedView> mSignedViewProvider;

  public AgreementSignedActivity_MembersInjector(
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<AgreementSignedView> mSignedViewProvider) {
    this.mPromiseSignPresenterProvider = mPromiseSignPresenterProvider;
    this.mSignedViewProvider = mSignedViewProvider;
  }

  public static MembersInjector<AgreementSignedActivity> create(
      Provider<PromiseSignPresenterImpl> mPromiseSignPresenterProvider,
      Provider<AgreementSignedView> mSignedViewProvider) {
    return new AgreementSignedActivity_MembersInjector(mPromiseSignPresenterProvider, mSignedViewProvider);
  }

  @Override
  public void injectMembers(AgreementSignedActivity instance) {
    // Both fields must be set before the activity's initInject goes on to call attachView on the
    // presenter.
    injectMPromiseSignPresenter(instance, mPromiseSignPresenterProvider.get());
    injectMSignedView(instance, mSignedViewProvider.get());
  }

  public static void injectMPromiseSignPresenter(AgreementSignedActivity instance,
      PromiseSignPresenterImpl mPromiseSignPresenter) {
    instance.mPromiseSignPresenter = mPromiseSignPresenter;
  }

  public static void injectMSignedView(AgreementSignedActivity instance,
      AgreementSignedView mSignedView) {
    instance.mSignedView = mSignedView;
  }
}
